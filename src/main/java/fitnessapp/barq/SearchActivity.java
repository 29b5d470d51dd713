/*
 * Search screen. A query typed in the field is posted along with the stored language and the user
 * id. On success the result list is replaced in place and the adapter is told to redraw; on
 * failure the old results stay and a message is toasted. Tapping a video item hands the item to
 * VideoDetail through the Intent.
 */
package fitnessapp.barq;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import fitnessapp.barq.adapter.NutritionAdapter;
import fitnessapp.barq.models.nutrition.NutritionModel;
import fitnessapp.barq.models.nutrition.Payload;
import fitnessapp.barq.singleton.Singleton;
import fitnessapp.barq.utils.Constant;
import fitnessapp.barq.utils.Fitness24Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the nutrition items by title; a tapped video opens VideoDetail.
 */
public class SearchActivity extends BaseActivity {
    /**
     * This is the same list object the adapter displays. Results are swapped inside it, never by
     * assigning a new list, so the adapter keeps seeing them.
     */
    private final ArrayList<Payload> payloadArrayList = new ArrayList<>();
    private NutritionAdapter nutritionAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nutritionAdapter = new NutritionAdapter(this, payloadArrayList);
        ListView listView = findViewById(R.id.lv_search);
        listView.setAdapter(nutritionAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes this list directly, because the adapter shows the same list.
            Payload payload = payloadArrayList.get(position);
            // Only items typed "video" (case-insensitive) open a detail screen; taps on other
            // types do nothing.
            if (payload.getType().equalsIgnoreCase("video")) {
                // Payload is Serializable; VideoDetailActivity reads it back under the same
                // "nutritionPayload" key.
                startActivity(new Intent(this, VideoDetailActivity.class).putExtra("nutritionPayload", payload));
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(v -> search(((EditText) findViewById(R.id.et_search)).getText().toString().trim()));
    }

    private void search(String query) {
        if (query.isEmpty()) {
            showToast(getString(R.string.enter_search));
            return;
        }
        // Titles come back in the stored language. The user id is read from the logged-in model,
        // so searching expects a logged-in user.
        postServices().postSearch(query, Fitness24Utils.getAppUtils(this).getCurrentLang(this), Constant.API_KEY,
                Singleton.getInstance().loginModel.getPayload().getUser().getId()).enqueue(new Callback<NutritionModel>() {
            @Override
            public void onResponse(Call<NutritionModel> call, Response<NutritionModel> response) {
                NutritionModel model = response.body();
                if (model != null && model.getSuccess().equalsIgnoreCase("true")) {
                    // Clearing before adding means each successful search replaces the previous
                    // results rather than adding to them.
                    payloadArrayList.clear();
                    payloadArrayList.addAll(model.getPayload());
                    nutritionAdapter.notifyDataSetChanged();
                } else {
                    // On a failed answer the previous results stay on screen.
                    showToast(model != null ? model.getMessage() : getString(R.string.somethingwentwrong));
                }
            }

            @Override
            public void onFailure(Call<NutritionModel> call, Throwable t) {
                showToast(getString(R.string.somethingwentwrong));
            }
        });
    }
}
