package utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.emf.henshin.interpreter.impl.EGraphImpl;
import org.junit.jupiter.api.Test;

import example.FindAdaptations;
import ralreno.FunctionTesterTest;
import restassured.riskpattern.CloudModel.CloudEnvironment;

/**
 * The daily cost of the objects on the function paths.
 */
public class ModelAnalyzerTest {

	@Test
	public void sumsTheCostOnTheFunctionPaths() {
		CloudEnvironment cloudModel = FindAdaptations.loadModel("CloudSystem.xmi");

		// Both cloud servers (12.0 and 8.0) and the webshop (1.5); the edge components are off
		// the paths.
		assertEquals(21.5, new ModelAnalyzer().calculateTotalCost(new EGraphImpl(cloudModel)));
		// A null graph costs 0.0 instead of throwing.
		assertEquals(0.0, new ModelAnalyzer().calculateTotalCost(null));

		// The cost of 99.0 given here is replaced by calculateCost with the computed 21.5.
		AdaptationCombinationRepresentation representation = new AdaptationCombinationRepresentation(
				0, new AtomicAdaptation[0], new EGraphImpl(cloudModel), 99.0, 0, 1);
		representation.calculateCost();
		assertEquals(21.5, representation.getTotalCost());
	}

	/**
	 * The commuter's only outward references lead to the edge, so the cloud servers and the
	 * webshop drop out and the total is 2.0 + 3.5.
	 */
	@Test
	public void countsTheCostOnAPathToANodeFirstReachedByAnotherReference() {
		// The edge is named by publicNetwork before the route path; its components cost 2.0 and 3.5.
		assertEquals(5.5, new ModelAnalyzer().calculateTotalCost(
				new EGraphImpl(FunctionTesterTest.modelWithARouteToTheEdge())));
	}

}
