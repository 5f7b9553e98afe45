package utility;

import java.util.Comparator;

import org.eclipse.emf.henshin.interpreter.EGraph;
import org.eclipse.emf.henshin.interpreter.impl.EGraphImpl;

import restassured.riskpattern.CloudModel.CloudEnvironment;

/**
 * To represent the new generated permutation of adaptations a new object will be instantiated.
 * The new instance of an AdaptationCombinationRepresentations refers to a new adaptation
 * permutation in form of a adaptation array.
 * Additional attributes are valid surrounding the generated new permutation(cost, working functions, etc.).
 *
 */
public class AdaptationCombinationRepresentation {

	/* A unique id which is related to the new instantiated adaptation permutation. */
	private final int id;

	/* The calculated runtime model state which occurs as result
	 * of the applied adaptation array/permutation */
	private CloudEnvironment runtimeModel;

	/* An array of AtomicAdaptations which together form the adaptations necessary
	 * to fix the occurred risk-patterns */
	private AtomicAdaptation[] atomicAdaptationArray;

	/* A flag that indicates the adaptation combination is the best(the best is <=> the lowest cost) of
	 * all permutations*/
	private boolean isBestAdaptation = false;

	/* The total acquisition cost which need to be payed if an adaptation permutation
	 * has been applied */
	private double totalCost = 0.0;

	/* The amount of functions that work in the runtime model */
	private int amountOfWorkingFunctions = 0;

	/* The riskpattern of the input model
	 * which is going to be mitigated by the given adaptations*/
	private String refersToRiskPattern;

	/* Timestamp which records the time where the representation has been created */
	private long createdAt = 0;

	/* The number  which indicates whether this representation is the source representation
	 * which is not able to make the desired objects work as they should*/
	private int workingFunctions = 0;

	/**
	 * Only the first root of the graph is kept and it must be a CloudEnvironment, otherwise the
	 * cast throws.
	 */
	public AdaptationCombinationRepresentation(
			int id,
			AtomicAdaptation[] atomicAdaptationArray,
			EGraph runtimeModel,
			double acquisitionCost,
			long createdAt,
			int workingFunctions) {
		this.id = id;
		this.setAtomicAdaptationArray(atomicAdaptationArray);
		this.runtimeModel = (CloudEnvironment) runtimeModel.getRoots().get(0);
		this.totalCost = acquisitionCost;
		this.createdAt = createdAt;
		this.workingFunctions = workingFunctions;
	}

	/* Calculate the total cost of an adaption */
	public void calculateCost() {
		// Recomputes cost from the current runtime model, replacing any value given to the
		// constructor or setter.
		this.totalCost =
				new ModelAnalyzer().calculateTotalCost(new EGraphImpl(this.runtimeModel));
	}

	/**
	 * Define a comparator to compare two adaptation representations by their amount of working
	 * functions and, if it is equal, by their total cost.
	 * This comparator can be used during sorting 2 adaptation combinations.
	 * 
	 * @return -1 if o1 has more working functions, or as many and lower cost / 1 if o1 has fewer
	 * working functions, or as many and higher cost / 0 if both are the same
	 * 
	 */
	public static Comparator<AdaptationCombinationRepresentation> functionComparator = new Comparator<AdaptationCombinationRepresentation>() {
		// Sorts descending by working functions, then ascending by cost; for example 5 functions
		// at cost 10 comes before 5 at cost 12, and both before 4 at cost 1.
		@Override
		public int compare(AdaptationCombinationRepresentation o1, AdaptationCombinationRepresentation o2) {
			// Uses amountOfWorkingFunctions, not the workingFunctions field set in the
			// constructor.
			if (o2.getAmountOfWorkingFunctions() < o1.getAmountOfWorkingFunctions()) {
				return -1;
			}
			if (o2.getAmountOfWorkingFunctions() > o1.getAmountOfWorkingFunctions()) {
				return 1;
			}
			//If the amount of functions is even the total cost decide which adaptation combination is the best adaptation
			else if (o2.getAmountOfWorkingFunctions() == o1.getAmountOfWorkingFunctions()) {
				if (o2.getTotalCost() > o1.getTotalCost()) {
					return -1;
				}
				else if (o2.getTotalCost() < o1.getTotalCost()) {
					return 1;
				}
				//If the amount of functions and the total cost are the same
				else {
					return 0;
				}
			}
			else {
				// Not reachable for int counts, since one of the three comparisons above always
				// holds.
				return 0;
			}
		}
	};


	/**
	 * @return the runtimeModel
	 */
	public CloudEnvironment getRuntimeModel() {
		return runtimeModel;
	}

	public void setRuntimeModel(CloudEnvironment runtimeModel) {
		this.runtimeModel = runtimeModel;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the isBestAdaptation
	 */
	public boolean isBestAdaptation() {
		return isBestAdaptation;
	}

	/**
	 * @param isBestAdaptation the isBestAdaptation to set
	 */
	public void setBestAdaptation(boolean isBestAdaptation) {
		this.isBestAdaptation = isBestAdaptation;
	}

	/**
	 * @return the totalCost
	 */
	public double getTotalCost() {
		return totalCost;
	}

	/**
	 * @param totalCost the totalCost to set
	 */
	public void setAcquisitionCost(double totalCost) {
		// Despite its name this sets totalCost, the value the comparator uses as tie-breaker.
		this.totalCost = totalCost;
	}

	/**
	 * @return the amountOfWorkingFunctions
	 */
	public int getAmountOfWorkingFunctions() {
		return amountOfWorkingFunctions;
	}

	/**
	 * @param amountOfWorkingFunctions the amountOfWorkingFunctions to set
	 */
	public void setAmountOfWorkingFunctions(int amountOfWorkingFunctions) {
		this.amountOfWorkingFunctions = amountOfWorkingFunctions;
	}

	/**
	 * @return the refersToRiskPattern
	 */
	public String getRefersToRiskPattern() {
		return refersToRiskPattern;
	}

	/**
	 * @param refersToRiskPattern the refersToRiskPattern to set
	 */
	public void setRefersToRiskPattern(String refersToRiskPattern) {
		this.refersToRiskPattern = refersToRiskPattern;
	}

	/**
	 * @return the atomicAdaptationArray
	 */
	public AtomicAdaptation[] getAtomicAdaptationArray() {
		return atomicAdaptationArray;
	}

	/**
	 * @param atomicAdaptationArray the atomicAdaptationArray to set
	 */
	public void setAtomicAdaptationArray(AtomicAdaptation[] atomicAdaptationArray) {
		this.atomicAdaptationArray = atomicAdaptationArray;
	}

	/**
	 * @return the createdAt
	 */
	public long getCreatedAt() {
		return createdAt;
	}

	public int getWorkingFunctions() {
		return this.workingFunctions;
	}

}
