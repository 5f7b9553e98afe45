package utility;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A new strategy for calculating specific costs associated with a runtime model can
 * be added by inheriting this abstract class.
 *
 */
public abstract class CostCalculator {
	
	/**
	 * Returns the cost of the given objects; implementations decide which objects carry cost.
	 */
	public abstract double calculateCost(List<EObject> listWithCostObjects);
	
}
