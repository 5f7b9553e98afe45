/*
 * Checks that functionComparator puts more working functions first and breaks ties by lower total
 * cost.
 */
package utility;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.eclipse.emf.henshin.interpreter.impl.EGraphImpl;
import org.junit.jupiter.api.Test;

import example.FindAdaptations;

/**
 * Ranking by working functions, then by cost.
 */
public class AdaptationCombinationRepresentationTest {

	@Test
	public void ranksMoreFunctionsFirstThenLowerCost() {
		EGraphImpl graph = new EGraphImpl(FindAdaptations.loadModel("CloudSystem.xmi"));
		AdaptationCombinationRepresentation[] representations = new AdaptationCombinationRepresentation[4];
		double[] costs = { 5.0, 12.0, 10.0, 10.0 };
		int[] functions = { 1, 2, 2, 3 };
		for (int i = 0; i < representations.length; i++) {
			representations[i] = new AdaptationCombinationRepresentation(
					i, new AtomicAdaptation[0], graph, costs[i], 0, functions[i]);
			representations[i].setAmountOfWorkingFunctions(functions[i]);
		}

		// With (functions, cost) of (1, 5.0), (2, 12.0), (2, 10.0) and (3, 10.0) for ids 0 to 3,
		// id 3 leads, id 2 beats id 1 on cost 10.0 against 12.0, and id 0 comes last despite the
		// lowest cost.
		Arrays.sort(representations, AdaptationCombinationRepresentation.functionComparator);

		assertArrayEquals(new int[] { 3, 2, 1, 0 },
				Arrays.stream(representations).mapToInt(AdaptationCombinationRepresentation::getId).toArray());
	}

}
