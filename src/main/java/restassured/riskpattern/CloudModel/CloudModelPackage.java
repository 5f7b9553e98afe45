package restassured.riskpattern.CloudModel;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

import utility.Constants;

/**
 * The CloudModel metamodel as a dynamic EMF package. The first use of {@link #eINSTANCE} loads
 * it from {@link Constants#METAMODEL_PATH} and registers it in the global package registry under
 * {@link #eNS_URI}, so runtime models and Henshin modules that name this nsURI can be loaded.
 * Its factory creates every CloudEnvironment as a {@link CloudEnvironment}.
 */
public final class CloudModelPackage {

	public static final String eNS_URI = "http://restassured/riskpattern/CloudModel";

	/**
	 * Static initialization runs init exactly once, at the first use of the class; if the load
	 * fails, the class cannot be used.
	 */
	public static final EPackage eINSTANCE = init();

	private CloudModelPackage() {
	}

	/* Load the metamodel, give it the factory and register it under its nsURI */
	private static EPackage init() {
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// A bare ResourceSetImpl has no parser for .ecore files unless a factory is put here for
		// that extension.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("ecore", new EcoreResourceFactoryImpl());
		Resource resource = resourceSet.getResource(URI.createFileURI(Constants.METAMODEL_PATH), true);
		// Registered packages live in a resource named by their nsURI, so saved models and
		// modules refer to the metamodel by that URI.
		resource.setURI(URI.createURI(eNS_URI));
		// The metamodel file must hold the package as its first root.
		EPackage ePackage = (EPackage) resource.getContents().get(0);
		ePackage.setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				// Only CloudEnvironment objects get the Java interface; every other class gets the
				// default dynamic object.
				if (eClass.getName().equals("CloudEnvironment")) {
					return new CloudEnvironmentImpl(eClass);
				}
				return super.create(eClass);
			}
		});
		// Runtime models and Henshin modules that name this nsURI resolve only after this
		// registration.
		EPackage.Registry.INSTANCE.put(eNS_URI, ePackage);
		return ePackage;
	}

	/* A dynamic object of the class CloudEnvironment that is of the Java type CloudEnvironment */
	private static class CloudEnvironmentImpl extends DynamicEObjectImpl implements CloudEnvironment {

		CloudEnvironmentImpl(EClass eClass) {
			super(eClass);
		}

	}

}
