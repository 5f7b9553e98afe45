package interfaces;

import java.util.List;

import org.eclipse.emf.henshin.interpreter.EGraph;

import restassured.riskpattern.CloudModel.CloudEnvironment;

import utility.MatchRepresentation;

/**
 * Interface for classes which use a strategy to search for application conditions
 * in input models. Therefore the class calls on the search method in the
 * henshin rule interpreter.
 *
 */
public interface SearchInitiatorInterface {
	
	/**
	 * Finds matches in a take model by applying the indicated strategy in the
	 * implementing class. The return will be a List of MatchRepresentation instances
	 * where each representation refers to the found match.
	 *
	 */
	public List<MatchRepresentation> findMatches(CloudEnvironment cloudModel);
	
	/**
	 * Finds matches in a take EGraph model by applying the indicated strategy in the
	 * implementing class. The return will be a List of MatchRepresentation instances
	 * where each representation refers to the found match.
	 * 
	 */
	public List<MatchRepresentation> findMatches(EGraph graph);
	
}
