/*
 * Base for adaptation finders that share one Henshin engine: each subclass turns a cloud model
 * into adaptation combinations through generatePossibleAdaptations, doing the actual search in
 * startSearchForAdaptations on a Model state.
 */
package ralreno;

import interfaces.AdaptationFinderInterface;

import java.util.ArrayList;
import java.util.LinkedList;

import org.eclipse.emf.henshin.interpreter.Engine;

import restassured.riskpattern.CloudModel.CloudEnvironment;

import utility.AdaptationCombinationRepresentation;
import utility.Model;

public abstract class AdaptationFinder implements AdaptationFinderInterface {

	/**
	 * Held for subclasses, which use it to apply Henshin rules and to search models for matches.
	 */
	protected Engine engine;

	public AdaptationFinder(Engine engine) {
		this.engine = engine;
	}

	@Override
	public abstract AdaptationCombinationRepresentation[] generatePossibleAdaptations(
			CloudEnvironment cloudModel,
			AdaptationFinderToMitigateRisks.AdaptationAlgorithm algorithm,
			ArrayList<AdaptationFinderToMitigateRisks.RandomizedAdaptationRule> randomizedAdaptationRules,
			int maxSeconds,
			long timestampZERO,
			LinkedList<String[]> dataLinkedList,
			String enlargement);

	/*
	 * Start the search for adaptation if any adaptation is required. */
	protected abstract void startSearchForAdaptations(Model systemState);
	
}
