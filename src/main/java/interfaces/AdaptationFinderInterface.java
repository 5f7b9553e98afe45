package interfaces;

import java.util.ArrayList;
import java.util.LinkedList;

import restassured.riskpattern.CloudModel.CloudEnvironment;

import ralreno.AdaptationFinderToMitigateRisks;

import utility.AdaptationCombinationRepresentation;

/**
 * Interface for classes which use a strategy to generate adaptation combinations.
 */
public interface AdaptationFinderInterface {

	/**
	 * Generates a possible adaptation combinations.
	 *
	 */
	public AdaptationCombinationRepresentation[] generatePossibleAdaptations(
			CloudEnvironment cloudModel,
			AdaptationFinderToMitigateRisks.AdaptationAlgorithm algorithm,
			ArrayList<AdaptationFinderToMitigateRisks.RandomizedAdaptationRule> randomizedAdaptationRules,
			int maxSeconds,
			long timestampZERO,
			LinkedList<String[]> dataLinkedList,
			String enlargement);

}
