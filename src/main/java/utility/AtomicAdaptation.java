package utility;

/**
 * The AtomicAdaption-Class contains the information needed to call 
 * an adaption rule from the repository. The riskRuleName indicates the
 * name of the path inside the methodTable where the adaptation functions
 * are stored. The adaptation number (index) indicates in which Array-Position
 * of the methodTable the needed adaption rule is stored.
 *
 */
public class AtomicAdaptation {

	/**
	 * toString rebuilds the name as riskRuleName_type_index, matching the format parsed from rule
	 * names.
	 */
	private String riskRuleName;
	private int adaptationIndex;
	private int adaptationType;
	
	/**
	 * Note the argument order: type comes before index, the reverse of the field order.
	 */
	public AtomicAdaptation(String riskRuleName, int adaptationType, int adaptationIndex) {
		this.riskRuleName = riskRuleName;
		this.adaptationType = adaptationType;
		this.adaptationIndex = adaptationIndex;
	}

	/**
	 * @return the riskRuleName
	 */
	public String getRiskRuleName() {
		return riskRuleName;
	}
	

	/**
	 * @return the adaptationIndex
	 */
	public int getAdaptationIndex() {
		return adaptationIndex;
	}

	/**
	 * @return the adaptationType
	 */
	public int getAdaptationType() {
		return adaptationType;
	}

	/**
	 * @param adaptationType the adaptationType to set
	 */
	public void setAdaptationType(int adaptationType) {
		// Changing the type also changes the toString result used as a rule name.
		this.adaptationType = adaptationType;
	}
	
	@Override
	public String toString() {
		return riskRuleName + "_" + adaptationType + "_" + adaptationIndex;
	}
	
}
