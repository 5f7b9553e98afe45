package utility;

import java.io.File;

/**
 * Class which stores constant values that can be accessed by every class
 * by simply calling <code>[ClassName].[VARIABLE_NAME].</code>
 */
public final class Constants {

	/**
	 * All paths are resolved against the JVM working directory at class load and end with a
	 * separator, so file names can be appended directly.
	 */
	public static final String RUNTIME_MODEL_PATH = new File(
			System.getProperty("user.dir")).getAbsolutePath() + File.separator +
			"models" + File.separator + "runtime_models" + File.separator;

	public static final String RISKPATTERNS_PATH= new File(
			System.getProperty("user.dir")).getAbsolutePath() + File.separator +
			"models" + File.separator + "riskpatterns" + File.separator;

	public static final String ADAPTATIONS_PATH= new File(
			System.getProperty("user.dir")).getAbsolutePath() + File.separator +
			"models" + File.separator + "adaptations" + File.separator;

	/* The CloudModel metamodel, loaded by restassured.riskpattern.CloudModel.CloudModelPackage */
	public static final String METAMODEL_PATH = new File(
			System.getProperty("user.dir")).getAbsolutePath() + File.separator +
			"models" + File.separator + "CloudModel.ecore";

}
