package utility;

import org.eclipse.emf.henshin.model.Rule;

/**
 * An adaptation: the Henshin rule that changes a runtime model and the name of the risk
 * (or purpose) it serves, which becomes the riskRuleName of the AtomicAdaptation.
 */
public class Adaptation {

	private Rule rule;
	private String riskName;

	/**
	 * Both values are stored as given; nothing here checks them for null.
	 */
	public Adaptation(Rule rule, String riskName) {
		this.rule = rule;
		this.riskName = riskName;
	}

	public Rule getRule() {
		return this.rule;
	}

	public String getRiskName() {
		return this.riskName;
	}

}
