package utility;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A cost calculator which is used to calculate the daily rental cost of the cloud system.
 */
public class UsageCostCalculator extends CostCalculator {

	@Override
	public double calculateCost(List<EObject> listWithCostObjects) {
		
		double totalCost = 0.0;

        for (EObject eObject : listWithCostObjects) {
            // Only annotated objects are summed; each must have a usageCostPerDay attribute
            // holding a Double, otherwise the cast or lookup fails.
            if (eObject.eClass().getEAnnotation("www.Annotations.de/ObjectWithCost") != null) {
                
            	/* Adding up the usage cost per day of the object */
            	totalCost += (Double) eObject.eGet(eObject.eClass().getEStructuralFeature("usageCostPerDay"));
            }
        }
        
        // Sum of daily usage costs, for example two objects at 1.5 and 2.0 give 3.5.
        return totalCost;
        
	}

}
