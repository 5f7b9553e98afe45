package utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.emf.henshin.interpreter.EGraph;

/**
 * The ModelAnalyzer provides methods to analyze an EGraph-model. 
 */
public class ModelAnalyzer {

		/**
		 * Traversal state is kept per instance and never reset, so each instance gives a correct
		 * total only for its first call.
		 */
		List<EObject> visited = new ArrayList<EObject>();
		List<EObject> selected = new ArrayList<EObject>();
	    
	    /**
	     * Not used by the methods of this class.
	     */
	    int counter = 0;

	    /* Identify the total acquisition cost of the given runtime model by 
	     * listing all objects with cost in it and the sum the cost up. */
	    public double calculateTotalCost(EGraph runtimeModel) {
	    	double totalCost = 0.0;
	    	
	        if (runtimeModel != null) {
	            
	        	EObject sourceNode = identifySourceNode(runtimeModel);
	            
	            if (sourceNode != null) {
	                // Without a source node selected stays empty and the cost is 0.
	                listObjects(sourceNode);
	            }
	            // Only objects reached through FunctionPath references count; the source node
	            // itself is never added to selected, so its own cost is excluded.
	            totalCost += new UsageCostCalculator().calculateCost(selected);
	        }
	        
	        return totalCost;
	    }

	    /* Identify the source node by iterating over all contents of the root.
	     * The root can be mapped to the complete model. Therefore it will be searched
	     * for the nodes which store user information */
	    private EObject identifySourceNode(EGraph runtimeModel) {
	        // Returns the first root child carrying the FunctionsSource annotation; throws if the
	        // graph has no roots.
	        for (EObject eObject : runtimeModel.getRoots().get(0).eContents()) {
	            if (eObject.eClass().getEAnnotation("www.Annotations.de/FunctionsSource") != null) {
	                return eObject;
	            }
	        }
	        return null;
	    }

	    /* List all objects which lie on a usable path from the given node */
	    private void listObjects(EObject eObject) {

	        if (this.visited.size() == 0) {
	            // Marks the start node only on the first call so recursion stops on cycles back to
	            // it.
	            this.visited.add(eObject);
	        }

	        @SuppressWarnings("unchecked")
			EContentsEList.FeatureIterator<EObject> iterator =
					(EContentsEList.FeatureIterator<EObject>) eObject.eCrossReferences().iterator();

	        /* If the graph has multiple connections the iterator will run about all of them */
	        while (iterator.hasNext()) {

	            EObject eCrossReferencedObject = iterator.next();

	            /*check if the node already has been visited
	             * if the result is -1 no node has been found in the visited nodes */
	            if (this.visited.indexOf(eCrossReferencedObject) == -1) {

	                /* To choose the objects which lie on the path only the necessary connections 
				 	 * need to be identified. Cross references which lie on the network route
				 	 * are marked with the FunctionPath annotation*/
	                if (iterator.feature() != null &&
	                        iterator.feature().getEAnnotation("www.Annotations.de/FunctionPath") != null) {
	                    // Only a followed path marks a node visited, so a node first reached by a
	                    // non-path reference is still selected when a path reaches it later.
	                    this.visited.add(eCrossReferencedObject);
	                    this.selected.add(eCrossReferencedObject);

	                    /* Search recursively over the path to lists all "on-path" objects */
	                    listObjects(eCrossReferencedObject);
	                }
	            }
	        }

	    }

}
