package utility;

import org.eclipse.emf.henshin.interpreter.Match;

/**
 * One match of a risk pattern in a runtime model: the Henshin match and the name of the
 * risk pattern (rule) it belongs to.
 */
public class MatchRepresentation {

	private Match match;
	private String riskPatternName;

	/**
	 * SearchInitiator passes the rule's unit name, so the pattern name is the rule name.
	 */
	public MatchRepresentation(Match match, String riskPatternName) {
		this.match = match;
		this.riskPatternName = riskPatternName;
	}

	public Match getMatch() {
		return this.match;
	}

	public String getRiskPatternName() {
		return this.riskPatternName;
	}

}
