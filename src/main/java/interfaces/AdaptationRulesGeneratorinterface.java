package interfaces;

import java.util.List;

import org.eclipse.emf.henshin.model.Rule;

import restassured.riskpattern.CloudModel.CloudEnvironment;

import utility.MatchRepresentation;

/**
 * Interface for classes which use a strategy to generate the adaptation rules required to fix
 * a detected system failure. Basically the adaptation rules can be directly reused in the henshin
 * rule interpreter.
 *
 */
public interface AdaptationRulesGeneratorinterface {

	/**
	 * Returns the Henshin rules for the given matches; each rule can be handed straight to the
	 * rule interpreter together with the cloud model.
	 */
	public Rule[] getAdaptationRules(List<MatchRepresentation> matchRepresentationArrayList, CloudEnvironment cloudModel);

}
