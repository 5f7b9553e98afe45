package utility;

import org.eclipse.emf.henshin.interpreter.EGraph;

import ralreno.AdaptationFinderToMitigateRisks;
import ralreno.FunctionTester;
import restassured.riskpattern.CloudModel.CloudEnvironment;

/**
 * A state of the system during the search for adaptations: a runtime model and the executed
 * adaptation that led to it (null for the origin model).
 */
public class Model {

	private EGraph runtimeModel;
	/**
	 * Stays null for the origin model; every later state gets its step from setPathToModel.
	 */
	private ExecutedAdaptation pathToModel = null;

	/**
	 * The creation time and the finder are what the callers know of the state; nothing here
	 * reads them.
	 */
	public Model(EGraph runtimeModel, long createdAt, AdaptationFinderToMitigateRisks finder) {
		this.runtimeModel = runtimeModel;
	}

	public EGraph getRuntimeModel() {
		return this.runtimeModel;
	}

	/* The daily cost of the objects on the function paths of this model */
	public double getTotalCost() {
		// Recomputed on every call, so later changes to the graph are reflected.
		return new ModelAnalyzer().calculateTotalCost(this.runtimeModel);
	}

	/* The amount of functions the user can reach in this model */
	public int getWorkingFunctions() {
		// The first root of the graph must be the CloudEnvironment, or the cast throws.
		return new FunctionTester().getAmountWorkingFunctions(
				(CloudEnvironment) this.runtimeModel.getRoots().get(0));
	}

	public ExecutedAdaptation getPathToModel() {
		return this.pathToModel;
	}

	public void setPathToModel(ExecutedAdaptation pathToModel) {
		this.pathToModel = pathToModel;
	}

}
