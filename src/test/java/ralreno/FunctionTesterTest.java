package ralreno;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

import example.FindAdaptations;
import restassured.riskpattern.CloudModel.CloudEnvironment;

/**
 * Job 3: counting the functions the user reaches along FunctionPath references.
 */
public class FunctionTesterTest {

	@Test
	public void countsOnlyTheComponentsReachedThroughTheCloud() {
		CloudEnvironment cloudModel = FindAdaptations.loadModel("CloudSystem.xmi");

		// Only the webshop in the EU cloud is reachable; both edge components are not.
		assertEquals(1, new FunctionTester().getAmountWorkingFunctions(cloudModel));
		assertEquals(0, new FunctionTester().getAmountWorkingFunctions(null));

		EcoreUtil.delete(cloudModel.eContents().get(0));
		assertEquals(0, new FunctionTester().getAmountWorkingFunctions(cloudModel));
	}

}
