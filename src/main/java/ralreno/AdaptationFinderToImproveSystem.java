package ralreno;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.henshin.interpreter.EGraph;
import org.eclipse.emf.henshin.interpreter.Engine;
import org.eclipse.emf.henshin.interpreter.UnitApplication;
import org.eclipse.emf.henshin.interpreter.impl.EGraphImpl;
import org.eclipse.emf.henshin.interpreter.impl.UnitApplicationImpl;
import org.eclipse.emf.henshin.model.Rule;
import org.eclipse.emf.henshin.model.Unit;
import org.eclipse.emf.henshin.model.resource.HenshinResourceSet;

import restassured.riskpattern.CloudModel.CloudEnvironment;

import utility.Adaptation;
import utility.AdaptationCombinationRepresentation;
import utility.AtomicAdaptation;
import utility.Constants;
import utility.ExecutedAdaptation;
import utility.MatchRepresentation;
import utility.Model;

/**
 * In this class adaptations are granted to migrate components of the system back
 * into the cloud. Since no risk pattern are given here, the migration back to the 
 * cloud will be applied to every component that is located in the edge. Thereby the system
 * will improve in terms of cost.
 * Different migration plans will be created to compare to best adaption in terms
 * of cost. 
 * !!!Migration will be applied even though they may increase the cost(for a cloud provider).
 * But the system will improve in total sume, because less functions need to be fullfilled using
 * the public network. Thereby the system will be faster and more efficient in terms of cost!!!
 *
 */
public class AdaptationFinderToImproveSystem extends AdaptationFinder {

	private ArrayList<Model> adaptedModels = new ArrayList<>();

	public AdaptationFinderToImproveSystem(Engine engine) {
		super(engine);
	}

	@Override
	public AdaptationCombinationRepresentation[] generatePossibleAdaptations(
			CloudEnvironment cloudModel,
			AdaptationFinderToMitigateRisks.AdaptationAlgorithm algorithm,
			ArrayList<AdaptationFinderToMitigateRisks.RandomizedAdaptationRule> randomizedAdaptationRules,
			int maxSeconds,
			long timestampZERO,
			LinkedList<String[]> dataLinkedList,
			String enlargement) {

		/* Init actual model state to model the migrations */
		Model originRuntimeModel =
				new Model(new EGraphImpl(cloudModel),
						System.nanoTime(),
						new AdaptationFinderToMitigateRisks());

		// Fills adaptedModels as a side effect; it is cleared first so that only this model's
		// results are returned.
		this.adaptedModels.clear();
		startSearchForAdaptations(originRuntimeModel);

		// No rule produced a failure-free state, so null is returned rather than an empty array.
		if (this.adaptedModels.size() == 0)
			return null;
		else
			return this.convertFindingsToRepresentation();
	}

	/* Generate the AdaptationCombinationRepresentation-Array. The Representation array
	 * references relevant additional attributes of the generated adaptation combinations */
	private AdaptationCombinationRepresentation[] convertFindingsToRepresentation() {

		/* Create a representation for every adaptation-permutation */
		ArrayList<AdaptationCombinationRepresentation> representations = new ArrayList<>();
		// The loop index becomes the representation id, so ids follow the order of adaptedModels,
		// not the order after sorting.
		for (int i = 0; i < this.adaptedModels.size(); i++) {

			representations.add(
					new AdaptationCombinationRepresentation(
							i,
							generateAtomicAdaptationArray(adaptedModels.get(i)),
							adaptedModels.get(i).getRuntimeModel(),
							adaptedModels.get(i).getTotalCost(),
							0,
							adaptedModels.get(i).getWorkingFunctions()));
		}

		//Calculate the amount of all working functions for every new runtime model.
		for (AdaptationCombinationRepresentation rep : representations) {
			// Overwrites the working-function count with a fresh FunctionTester per model; a new
			// instance is needed because FunctionTester keeps its visited and selected lists
			// between calls.
			rep.setAmountOfWorkingFunctions(
					new FunctionTester().getAmountWorkingFunctions(rep.getRuntimeModel()));
		}

		/* Sort the representations regarding the comparator (amount of functions and cost)*/
		Collections.sort(representations, AdaptationCombinationRepresentation.functionComparator);

		// After sorting, index 0 holds the representation with the most working functions and,
		// among equals, the lowest cost.
		return representations.toArray(new AdaptationCombinationRepresentation[0]);
	}

	/* Create an atomic adaptation array of every adaptation-path (adaptation-permutation).
	 * The history will be requested in the form of a rever pass list. */
	private AtomicAdaptation[] generateAtomicAdaptationArray(Model runtimeModel) {
		// Walks the adaptation history backwards from the newest model to the origin, whose path
		// is null.
		ArrayList<AtomicAdaptation> list = new ArrayList<>();
		while (runtimeModel.getPathToModel() != null) {

			/* To generate the AtomicAdaptation instances the name of the applied rule needs to 
			 * be disected and split into three parts. With the help of the name parts the 
			 * new AtomicAdaption instance can be instantiated. */
			String adaptationName = runtimeModel.getPathToModel().getAdaptation().getRule().getName();

			/* Split the rule name into three parts (1. riskName, 2. adaptationType, 3. adaptationIndex)
			 * Example: Risk Rule name: PlaceBatteryManagmentToGiveEdgeComputerTheChanceToUsePublicNetwork_0_0*/
			String adaptationTypeAsString = adaptationName.substring(
					adaptationName.indexOf("_")+1, 
					adaptationName.lastIndexOf("_"));

			// For "Name_0_2" the type part is "0" (between first and last underscore) and the
			// index is "2"; a rule name with fewer than two underscores, or non-numeric parts,
			// throws here.
			String adaptationNumberAsString = adaptationName.substring(adaptationName.lastIndexOf("_")+1);

			/* Parse the strings to integers because an AtomicAdaptation-Instance needs an
			 * Integer for the adaptationIndex*/
			int adaptationType = Integer.valueOf(adaptationTypeAsString);
			// Integer.valueOf throws NumberFormatException if a rule name part is not a plain
			// integer.
			int adaptationNumber = Integer.valueOf(adaptationNumberAsString);
			list.add(
					new AtomicAdaptation(
							runtimeModel.getPathToModel().getAdaptation().getRiskName(), 
							adaptationType, 
							adaptationNumber));

			/* Move on to the next runtime-model. This is the model the applied
			 * adaptation has been applied on*/
			runtimeModel = runtimeModel.getPathToModel().getRuntimeModel();
		}

		// Reversed so the array lists adaptations in the order they were applied, oldest first.
		Collections.reverse(list);
		return list.toArray(new AtomicAdaptation[0]);

	}

	@Override
	protected void startSearchForAdaptations(Model runtimeModel) {

		/* Resource set to load the migration module from the adaptations folder */
		HenshinResourceSet resourceSet = new HenshinResourceSet(Constants.ADAPTATIONS_PATH);
		// Loads the migration module from the adaptations folder under the working directory;
		// every unit in it is treated as a Rule below.
		org.eclipse.emf.henshin.model.Module componentMigrationModule =
				resourceSet.getModule("MigrateComponentBackToTheCloud.henshin", false);

		/* Initiate the list of units contained by the componentMigrationModule */		
		EList<Unit> units = componentMigrationModule.getUnits();

		/* Initiate the migration rules as array to iterate over them */
		Rule[] ruleArray = new Rule[units.size()];
		// toArray into a Rule array throws ArrayStoreException if the module contains a unit that
		// is not a Rule.
		units.toArray(ruleArray);

		/* Iterate over all given migration rules and apply them to the runtimeModel contained
		 * by the given model.
		 * If an adaption could be applied (Application-Condition has been found in the input model)
		 * the adapted runtime model will be added to the adapted models array */
		for (Rule rule : ruleArray) {

			/* Make a copy of the actual runtimeModel */
			EGraph newGraph = executeAdaptation(runtimeModel.getRuntimeModel().copy(null), rule);			

			/* If a new state has been converted successfully, it will be tested if the
			 * new stare produces a new system state */
			if (newGraph != null) {

				/*
				 * Test if the new converted state produces a new system state which is as well faulty or not
				 */
				List<MatchRepresentation> matches = new SearchInitiator(
						this.engine,
						new AdaptationFinderToMitigateRisks()).findMatches(newGraph);

				/* Only if no more system failure can been found a possible adaption has been found */
				if (matches == null || matches.size() == 0) {

					/* Create the new possible system state */
					Model newModel = new Model(
							newGraph, 
							System.nanoTime(), 
							new AdaptationFinderToMitigateRisks());
					// Links the new state to its parent so generateAtomicAdaptationArray can later
					// rebuild the path.
					newModel.setPathToModel(
							new ExecutedAdaptation(
								new Adaptation(rule,
										"MigrateComponentBackToTheCloud"), 
								runtimeModel));
					// Only one level of migration is explored: each rule is applied once to the
					// origin model, never chained.
					this.adaptedModels.add(newModel);
				}
				/* Otherwise another failure occurred and the new state is therefore not a solution
				 * of the problem */
			}
		}
	}

	/* Execute the adaptation */
	private EGraph executeAdaptation(EGraph runtimeModel, Rule rule) {

		// The rule is run on a copy of the graph, so the caller's runtime model stays unchanged
		// when the rule fails or succeeds.
		UnitApplication application = new UnitApplicationImpl(this.engine);
		application.setUnit(rule);
		application.setEGraph(runtimeModel);

		// A false result means the rule's application condition had no match; null then signals
		// "not applicable" to the caller.
		if (!application.execute(null)) {
			runtimeModel = null;
		}

		return runtimeModel;
	}

}
