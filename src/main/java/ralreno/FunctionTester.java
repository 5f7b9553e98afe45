package ralreno;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentsEList;

import restassured.riskpattern.CloudModel.CloudEnvironment;

/**
 * Counts functions reachable from the first source node; one instance must be used only once,
 * since its node lists are never reset.
 */
public class FunctionTester {

	/** Variables:
	 *  	sourceNodes: list of all source nodes, which have a function/service 
	 *  		   		 that can be called
	 *  	targetNodes: End points of the broadcast
	 *  	visitedNodes: list of all visited nodes to prevent revisits.
	 *  	selectedNodes: target-nodes which are reachable from the source node.
	 *                     In other words: the source node can reach the target node.
			*/
	private ArrayList<EObject> sourceNodes = new ArrayList<EObject>();
	/**
	 * Sources and targets are found by class annotations; reachable nodes are collected only
	 * through references annotated as FunctionPath.
	 */
	private ArrayList<EObject> targetNodes = new ArrayList<EObject>();
	private ArrayList<EObject> visitedNodes = new ArrayList<EObject>();
	private ArrayList<EObject> selectedNodes = new ArrayList<EObject>();

	public Integer getAmountWorkingFunctions (CloudEnvironment runtimeModel) {

		if (runtimeModel != null) {

			identifySourcesAndTargets(runtimeModel);

			/** The amount of reachable functions will always be <= the amount of target functions.
			If one function has been reached on a route of the network the function needs to be 
			reachable on all possible routes. Otherwise one function would be reachable and not
			reachable which would be a contradiction.
			 - So if the components are configured correctly every route leads to the same
			amount of reachable functions (That's why we can just take one route)
			**/
			if (sourceNodes.size() > 0) {
				// Only the first source node is searched, relying on the assumption above that all
				// routes reach the same functions.
				return countWorkingFunctions();
			}

		}
		//If there is no model or no source node the function returns 0
		return 0;

	}

	/**
	 * Only direct children of the root are inspected; nested objects are never classified as
	 * source or target.
	 */
	private void identifySourcesAndTargets(CloudEnvironment runtimeModel) {

		for (EObject eObject : runtimeModel.eContents()) {
			for (EAnnotation anno : eObject.eClass().getEAnnotations()) {
				// Throws NullPointerException if any class annotation has a null source.
				if (anno.getSource().equals("www.Annotations.de/FunctionTarget")) {
					targetNodes.add(eObject);
				}
				if (anno.getSource().equals("www.Annotations.de/FunctionsSource")) {
					sourceNodes.add(eObject);
				}
			}
		}

	}

	/**
	 * Counts selected nodes whose class carries the FunctionTarget annotation; the start node
	 * itself is never counted because it is not added to selectedNodes.
	 */
	private int countWorkingFunctions() {

		int amountFunctions = 0;
		// Precondition: sourceNodes is non-empty, which the caller checks before calling.
		for (EObject eObject : listObjectsWithUsablePath(this.sourceNodes.get(0))) {
			if (eObject.eClass().getEAnnotation("www.Annotations.de/FunctionTarget") != null) {
				amountFunctions++;
			}
		}
		
		return amountFunctions;

	}

	/* List all objects which are reachable by the start node (sourceNode) */
	private ArrayList<EObject> listObjectsWithUsablePath(EObject eObject) {

		/* Add the first node to the visited nodes list */
		if (this.visitedNodes.size() == 0) {
			// Marks the start node only on the very first call, so recursion never re-adds it and
			// cycles back to it stop.
			this.visitedNodes.add(eObject);
		}

		@SuppressWarnings("unchecked")
		EContentsEList.FeatureIterator<EObject> iterator =
				(EContentsEList.FeatureIterator<EObject>) eObject.eCrossReferences().iterator();

		/* If the graph has multiple connections the iterator will run about all of them */
		while (iterator.hasNext()) {
			EObject eCrossReferencedObject = iterator.next();

			/* Check if the node already has been visited
			 * if the result is -1 no node has been found in the visited nodes */
			if (this.visitedNodes.indexOf(eCrossReferencedObject) == -1) {

				/* To choose the objects which lie on the path only the necessary connections 
				 * need to be identified. Cross references which lie on the network route
				 * are marked with the FunctionPath annotation*/
				if (iterator.feature() != null &&
						iterator.feature().getEAnnotation("www.Annotations.de/FunctionPath") != null) {
					// Only a followed path marks a node visited, so a node first reached by a
					// non-path reference is still selected when a path reaches it later.
					this.visitedNodes.add(eCrossReferencedObject);
					this.selectedNodes.add(eCrossReferencedObject);

					/* Search recursively over the path to lists all "on-path" objects */
					listObjectsWithUsablePath(eCrossReferencedObject);
				}
			}
		}

		// Returns the shared list, which holds results of the whole traversal, not just this
		// subtree.
		return this.selectedNodes;
	}

}
