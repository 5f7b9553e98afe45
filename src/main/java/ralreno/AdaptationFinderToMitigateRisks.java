package ralreno;

/**
 * Placeholder for the finder that mitigates risks, a part of the larger program that this
 * library does not hold. Only the types its callers name are here: no file describes its
 * algorithm, so it has none.
 */
public class AdaptationFinderToMitigateRisks {

	/* The search strategies of the risk-mitigating finder */
	public enum AdaptationAlgorithm {
	}

	/* An adaptation rule that the risk-mitigating finder draws at random */
	public static class RandomizedAdaptationRule {
	}

}
