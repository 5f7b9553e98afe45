package example;

import java.util.Arrays;

import org.eclipse.emf.henshin.interpreter.impl.EngineImpl;
import org.eclipse.emf.henshin.model.resource.HenshinResourceSet;

import ralreno.AdaptationFinderToImproveSystem;
import restassured.riskpattern.CloudModel.CloudEnvironment;
import restassured.riskpattern.CloudModel.CloudModelPackage;
import utility.AdaptationCombinationRepresentation;
import utility.Constants;

/**
 * The library's example: finds the migrations back into the cloud that improve a runtime model
 * and prints them ranked. The model is a file in models/runtime_models/, CloudSystem.xmi unless
 * another is named as the first argument.
 * Run: mvn -B -q test-compile exec:java [-Dexec.args=Other.xmi]
 */
public class FindAdaptations {

	public static void main(String[] args) {
		CloudEnvironment cloudModel = loadModel(args.length > 0 ? args[0] : "CloudSystem.xmi");

		// The example passes only the model; every other argument is null or zero.
		AdaptationCombinationRepresentation[] representations =
				new AdaptationFinderToImproveSystem(new EngineImpl())
						.generatePossibleAdaptations(cloudModel, null, null, 0, 0, null, null);

		// The finder reports no result as null, not as an empty array.
		if (representations == null) {
			System.out.println("No migration leads to a risk-free state.");
			return;
		}
		for (AdaptationCombinationRepresentation representation : representations) {
			System.out.println(Arrays.toString(representation.getAtomicAdaptationArray())
					+ " working functions: " + representation.getAmountOfWorkingFunctions()
					+ ", total cost per day: " + representation.getTotalCost());
		}
	}

	/* Register the metamodel, then load a runtime model from models/runtime_models/ */
	public static CloudEnvironment loadModel(String fileName) {
		// Touching eINSTANCE runs the package's static init, which registers the metamodel before
		// the file is read. Without it, the file's nsURI would not resolve.
		CloudModelPackage.eINSTANCE.eClass();
		// The file's first root is the CloudEnvironment; its Java type comes from the package's
		// factory.
		return (CloudEnvironment) new HenshinResourceSet(Constants.RUNTIME_MODEL_PATH)
				.getResource(fileName).getContents().get(0);
	}

}
