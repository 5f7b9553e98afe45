package restassured.riskpattern.CloudModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The root of a runtime model of a cloud system. Its users, cloud servers, edge servers and
 * components are its direct children; the metamodel lies in models/CloudModel.ecore and is
 * registered by {@link CloudModelPackage}.
 */
public interface CloudEnvironment extends EObject {

}
