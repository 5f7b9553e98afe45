package ralreno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.henshin.interpreter.impl.EngineImpl;
import org.junit.jupiter.api.Test;

import example.FindAdaptations;
import interfaces.AdaptationFinderInterface;
import restassured.riskpattern.CloudModel.CloudEnvironment;
import utility.AdaptationCombinationRepresentation;

/**
 * The risk-free migrations back into the cloud, ranked.
 */
public class AdaptationFinderToImproveSystemTest {

	@Test
	public void ranksTheRiskFreeMigrationsOfEachModel() {
		// One finder serves both calls, so the second call also checks that nothing from the first
		// is kept.
		AdaptationFinderInterface finder = new AdaptationFinderToImproveSystem(new EngineImpl());

		AdaptationCombinationRepresentation[] representations = finder.generatePossibleAdaptations(
				FindAdaptations.loadModel("CloudSystem.xmi"), null, null, 0, 0, null, null);

		// The customer database migrated outside the EU (rule 1_1) is a risk and left out.
		assertEquals(2, representations.length);
		// Both results reach 2 functions, so the lower cost ranks first: 23.5 comes before 25.0.
		assertEquals("[MigrateComponentBackToTheCloud_1_0]",
				Arrays.toString(representations[0].getAtomicAdaptationArray()));
		assertEquals(2, representations[0].getAmountOfWorkingFunctions());
		assertEquals(23.5, representations[0].getTotalCost());
		assertEquals("[MigrateComponentBackToTheCloud_0_0]",
				Arrays.toString(representations[1].getAtomicAdaptationArray()));
		assertEquals(2, representations[1].getAmountOfWorkingFunctions());
		assertEquals(25.0, representations[1].getTotalCost());

		// With nothing on the edge no rule applies, and the first model's results are not kept.
		CloudEnvironment nothingOnTheEdge = FindAdaptations.loadModel("CloudSystem.xmi");
		// The fourth child of the sample model is the edge server; this index depends on the order
		// of the file.
		EObject edgeServer = nothingOnTheEdge.eContents().get(3);
		// Unsetting hosts leaves no component on the edge that could be migrated.
		edgeServer.eUnset(edgeServer.eClass().getEStructuralFeature("hosts"));
		assertNull(finder.generatePossibleAdaptations(nothingOnTheEdge, null, null, 0, 0, null, null));
	}

}
