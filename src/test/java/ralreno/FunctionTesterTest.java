package ralreno;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

import example.FindAdaptations;
import restassured.riskpattern.CloudModel.CloudEnvironment;
import restassured.riskpattern.CloudModel.CloudModelPackage;

/**
 * Counting the functions the user reaches along FunctionPath references.
 */
public class FunctionTesterTest {

	@Test
	public void countsOnlyTheComponentsReachedThroughTheCloud() {
		CloudEnvironment cloudModel = FindAdaptations.loadModel("CloudSystem.xmi");

		// Only the webshop in the EU cloud is reachable; both edge components are not.
		assertEquals(1, new FunctionTester().getAmountWorkingFunctions(cloudModel));
		// A null model counts zero functions instead of throwing.
		assertEquals(0, new FunctionTester().getAmountWorkingFunctions(null));

		// The first child is the user; once it is deleted, no function path has a start, so
		// nothing is reached.
		EcoreUtil.delete(cloudModel.eContents().get(0));
		assertEquals(0, new FunctionTester().getAmountWorkingFunctions(cloudModel));
	}

	@Test
	public void followsAPathToANodeFirstReachedByAnotherReference() {
		// The edge is named by publicNetwork before the route path, and both its components count.
		assertEquals(2, new FunctionTester().getAmountWorkingFunctions(modelWithARouteToTheEdge()));
	}

	/* The sample model with its user replaced by one whose class adds a FunctionPath "route"
	 * to the edge server that its publicNetwork reference already names */
	public static CloudEnvironment modelWithARouteToTheEdge() {
		CloudEnvironment cloudModel = FindAdaptations.loadModel("CloudSystem.xmi");
		EObject user = cloudModel.eContents().get(0);
		// Both indices depend on the order of children in the sample file.
		EObject edge = cloudModel.eContents().get(3);

		EReference route = EcoreFactory.eINSTANCE.createEReference();
		route.setName("route");
		// An upper bound of -1 is unbounded, so the reference is many-valued and takes a list.
		route.setUpperBound(-1);
		route.setEType(edge.eClass());
		annotate(route, "www.Annotations.de/FunctionPath");
		EClass userWithRoute = EcoreFactory.eINSTANCE.createEClass();
		// As a subtype of User, the commuter has publicNetwork and fits wherever a User is
		// allowed.
		userWithRoute.getESuperTypes().add((EClass) CloudModelPackage.eINSTANCE.getEClassifier("User"));
		userWithRoute.getEStructuralFeatures().add(route);
		// Annotations are not inherited, so the subclass needs its own FunctionsSource annotation.
		annotate(userWithRoute, "www.Annotations.de/FunctionsSource");
		// A package of its own keeps the new class out of the registered CloudModel package.
		EcoreFactory.eINSTANCE.createEPackage().getEClassifiers().add(userWithRoute);

		// The commuter keeps none of the user's other references, so only the edge is reached from
		// it.
		EObject commuter = new DynamicEObjectImpl(userWithRoute);
		// Setting publicNetwork first reaches the edge before route does; route must still be
		// followed.
		commuter.eSet(user.eClass().getEStructuralFeature("publicNetwork"), List.of(edge));
		commuter.eSet(route, List.of(edge));
		// The commuter takes the user's place as the first child.
		EcoreUtil.replace(user, commuter);
		return cloudModel;
	}

	private static void annotate(EModelElement element, String source) {
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource(source);
		element.getEAnnotations().add(annotation);
	}

}
