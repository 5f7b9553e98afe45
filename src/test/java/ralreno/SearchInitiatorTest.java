/*
 * Checks that the search finds no risk pattern in the unchanged sample model and exactly one
 * SensitiveDataOutsideEU match once the customer database is hosted outside the EU, through both
 * findMatches overloads.
 */
package ralreno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.henshin.interpreter.impl.EGraphImpl;
import org.eclipse.emf.henshin.interpreter.impl.EngineImpl;
import org.junit.jupiter.api.Test;

import example.FindAdaptations;
import interfaces.SearchInitiatorInterface;
import restassured.riskpattern.CloudModel.CloudEnvironment;
import utility.MatchRepresentation;

/**
 * The risk patterns found in a runtime model.
 */
public class SearchInitiatorTest {

	/**
	 * The unchecked cast is of the Object that eGet returns for the multi-valued hosts feature.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void findsSensitiveDataHostedOutsideTheEU() {
		CloudEnvironment cloudModel = FindAdaptations.loadModel("CloudSystem.xmi");
		SearchInitiatorInterface searchInitiator =
				new SearchInitiator(new EngineImpl(), new AdaptationFinderToMitigateRisks());
		assertTrue(searchInitiator.findMatches(cloudModel).isEmpty());

		// Host the customer database (sensitive data) on the cloud server outside the EU.
		EObject serverOutsideEU = cloudModel.eContents().get(2);
		// Both indices follow the order of the root's children in CloudSystem.xmi, so reordering
		// that file breaks the test.
		EObject customerDatabase = cloudModel.eContents().get(5);
		((EList<EObject>) serverOutsideEU.eGet(serverOutsideEU.eClass().getEStructuralFeature("hosts")))
				.add(customerDatabase);

		List<MatchRepresentation> matches = searchInitiator.findMatches(cloudModel);
		assertEquals(1, matches.size());
		assertEquals("SensitiveDataOutsideEU", matches.get(0).getRiskPatternName());
		assertTrue(matches.get(0).getMatch().getNodeTargets().contains(customerDatabase));
		// The EGraph overload gives the same count, since the CloudEnvironment overload only wraps
		// the model in a new EGraphImpl.
		assertEquals(1, searchInitiator.findMatches(new EGraphImpl(cloudModel)).size());
	}

}
