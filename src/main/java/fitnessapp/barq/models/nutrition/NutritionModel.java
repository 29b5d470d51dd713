/*
 * The answer shape shared by the nutrition and search requests, which lets both reuse
 * NutritionAdapter.
 */
package fitnessapp.barq.models.nutrition;

import fitnessapp.barq.models.ResponseBase;

import java.util.List;

/**
 * One page of nutrition items, or of search results.
 */
public class NutritionModel extends ResponseBase {
    private List<Payload> payload;

    public List<Payload> getPayload() {
        return payload;
    }
}
