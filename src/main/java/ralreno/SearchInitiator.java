package ralreno;

import interfaces.SearchInitiatorInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.henshin.interpreter.EGraph;
import org.eclipse.emf.henshin.interpreter.Engine;
import org.eclipse.emf.henshin.interpreter.Match;
import org.eclipse.emf.henshin.interpreter.impl.EGraphImpl;
import org.eclipse.emf.henshin.model.Rule;
import org.eclipse.emf.henshin.model.Unit;
import org.eclipse.emf.henshin.model.resource.HenshinResourceSet;

import restassured.riskpattern.CloudModel.CloudEnvironment;

import utility.Constants;
import utility.MatchRepresentation;

/**
 * Searches a runtime model for risk patterns: every rule of every Henshin module in the
 * riskpatterns folder is a risk pattern, and each of its matches is one found risk.
 */
public class SearchInitiator implements SearchInitiatorInterface {

	/**
	 * The engine is used for every rule, so matches depend on how it was configured.
	 */
	private Engine engine;

	/**
	 * The finder is the one the search is made for; the search itself needs only the engine.
	 */
	public SearchInitiator(Engine engine, AdaptationFinderToMitigateRisks finder) {
		this.engine = engine;
	}

	@Override
	public List<MatchRepresentation> findMatches(CloudEnvironment cloudModel) {
		// The model is wrapped in a new graph on each call, so no state is kept between calls.
		return findMatches(new EGraphImpl(cloudModel));
	}

	@Override
	public List<MatchRepresentation> findMatches(EGraph graph) {

		// The resource set is rooted at the patterns folder, so each module can be loaded by its
		// file name alone.
		HenshinResourceSet resourceSet = new HenshinResourceSet(Constants.RISKPATTERNS_PATH);
		String[] moduleNames = new File(Constants.RISKPATTERNS_PATH).list(
				(dir, name) -> name.endsWith(".henshin"));
		// File.list returns names in no fixed order; sorting keeps the order of the returned
		// matches the same from run to run.
		Arrays.sort(moduleNames);

		List<MatchRepresentation> matches = new ArrayList<>();
		for (String moduleName : moduleNames) {
			for (Unit unit : resourceSet.getModule(moduleName, false).getUnits()) {
				// Only rules are risk patterns; any other unit in a module is skipped.
				if (unit instanceof Rule) {
					// A null partial match makes the engine search the whole graph for every match
					// of the rule.
					for (Match match : this.engine.findMatches((Rule) unit, graph, null)) {
						matches.add(new MatchRepresentation(match, unit.getName()));
					}
				}
			}
		}
		return matches;
	}

}
