package utility;

/**
 * An adaptation that has been applied, with the model it has been applied to. It is the step
 * that leads from that model to the model which holds it as its path.
 */
public class ExecutedAdaptation {

	private Adaptation adaptation;
	private Model runtimeModel;

	/**
	 * Calling getRuntimeModel().getPathToModel() repeatedly walks back one step at a time until
	 * the origin model, whose path is null.
	 */
	public ExecutedAdaptation(Adaptation adaptation, Model runtimeModel) {
		this.adaptation = adaptation;
		this.runtimeModel = runtimeModel;
	}

	public Adaptation getAdaptation() {
		return this.adaptation;
	}

	/**
	 * @return the model the adaptation has been applied to
	 */
	public Model getRuntimeModel() {
		return this.runtimeModel;
	}

}
