/*
 * Hosts the searchable flag list and a reset-all menu action. onCreate wires the search box first,
 * then reads the running client from Core's static field, reads that client's repository and
 * setter by reflection, and builds the adapter from them. If any lookup throws, the catch ends
 * setup without attaching an adapter.
 */
package io.rollout.android.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SearchView;

import io.rollout.android.R;
import io.rollout.client.Client;
import io.rollout.client.Core;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FeatureFlagsSetter;

import java.lang.reflect.Field;

public class FlagsListActivity extends Activity {

    private FeatureFlagsRepository repository;
    private FeatureFlagsSetter setter;
    private FlagsAdapter adapter;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.rox_flag_activity_menu, menu);

        return true;
    }

    /**
     * Clears every override at once; refreshing rebinds the rows so each shows its original value
     * again.
     */
    public void resetAll(MenuItem item) {
        if (setter == null || adapter == null) {
            return;
        }
        setter.getOverrides().clearOverrides();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flag_list_layout);
        SearchView searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, because filtering already follows each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change regroups the list; returning false leaves the search view's
                // default handling in place.
                if (adapter != null) {
                    adapter.filterAdapter(newText);
                }
                return false;
            }
        });
        try {
            Field clientField = Core.class.getDeclaredField("client");
            clientField.setAccessible(true);
            // The receiver is null because the client field is static.
            Client client = (Client) clientField.get(null);
            clientField.setAccessible(false);

            Field repositoryField = Client.class.getDeclaredField("featureFlagsRepository");
            repositoryField.setAccessible(true);
            this.repository = (FeatureFlagsRepository) repositoryField.get(client);
            repositoryField.setAccessible(false);


            Field setterField = Client.class.getDeclaredField("featureFlagsSetter");
            setterField.setAccessible(true);
            this.setter = (FeatureFlagsSetter) setterField.get(client);
            setterField.setAccessible(false);


            // The adapter needs both objects taken from the client, so it is built only after both
            // reads succeed.
            adapter = new FlagsAdapter(this, repository, setter);
            ListView listView = findViewById(R.id.flagList);
            listView.setAdapter(adapter);
            // Lets the per-row buttons receive focus and clicks inside the list.
            listView.setItemsCanFocus(true);

        } catch (Exception ignore){}
    }
}
