package com.dalvovex.alvovo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.dalvovex.alvovo.core.DrawerActivity;
import com.alvovo.adapter.CategoryAdapter;
import com.alvovo.models.RecipeCategory;
import com.alvovo.search.CategoriesCallback;
import com.alvovo.search.CategoryLoader;
import com.alvovo.search.SearchArguments;
import com.alvovo.ui2.DeviceUtils;
import com.manalalalem.R;

import java.util.ArrayList;

/**
 * Prompts the user for search arguments before performing a search operation.
 */
public class SearchArgsActivity extends DrawerActivity implements View.OnClickListener, CategoriesCallback {
    /**
     * Starts a new search activity with result.
     *
     * @param callerActivity The source activity.
     * @param arguments      The search arguments.
     * @param requestCode    The request code to be used with activity result.
     */
    public static void start(Activity callerActivity, SearchArguments arguments, int requestCode) {
        // Pass the current search arguments.
        final Intent intent = new Intent(callerActivity, SearchArgsActivity.class);
        // onCreate, onSaveInstanceState and submitSearch all use this key, so they must agree.
        intent.putExtra("extras.args", arguments);
        // Start activity with the current activity as parent.
        callerActivity.startActivityForResult(intent, requestCode);
    }
    /**
     * The search arguments object.
     */
    private SearchArguments arguments;
    /**
     * The TextBox to hold keywords for the search.
     */
    private EditText keywordInput;
    /**
     * The grid to show all available categories.
     */
    private GridView coursesGrid;
    /**
     * Loader to get all categories before the grid is displayed.
     */
    CategoryLoader presenter;
    /**
     * The adapter to show all available categories.
     */
    private CategoryAdapter coursesAdapter;
    /**
     * The expand/collapse button for categories.
     */
    private TextView showCoursesView;
    /**
     * True once the categories were loaded.
     */
    private boolean coursesLoaded = false;
    /**
     * Handles editor actions on the keyword text box.
     */
    private TextView.OnEditorActionListener editorListener = new SearchEditorListener(this);

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean shouldHandleMenuKey() {
        return false;
    }

    /** A panel over the previous screen: no side menu. */
    @Override
    protected boolean useDrawer() {
        return false;
    }

    /**
     * Creates the action bar view.
     *
     * @return The view of the action bar.
     */
    @Override
    protected View createHeaderView() {
        return getLayoutInflater().inflate(R.layout.ab_search, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize the content view.
        setContentView(R.layout.activity_search_args);
        // Make this activity be a dialog
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, content height and anchored to the top, so the screen shows as a panel over
        // the previous one.
        getWindow().getAttributes().gravity = Gravity.TOP;

        // Get search arguments.
        if (savedInstanceState == null) {
            // A fresh start reads the arguments from the intent. After recreation they come from
            // the saved state under the same key. Null extras leave arguments null.
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                arguments = extras.getParcelable("extras.args");
            }
        } else {
            arguments = savedInstanceState.getParcelable("extras.args");
        }
        // Get the views.
        keywordInput = (EditText) findViewById(R.id.txtKeyword);
        keywordInput.setOnEditorActionListener(editorListener);
        keywordInput.requestFocus();
        // Requires arguments to be set. start() always supplies the extra.
        keywordInput.setText(arguments.keyword);
        coursesGrid = (GridView) findViewById(R.id.grdCourses);
        // Rotate the grid when the device needs it.
        if (DeviceUtils.needsRotation()) {
            ViewHelper.setRotation(coursesGrid, 180f);
        }
        showCoursesView = (TextView)findViewById(R.id.vShowCourses);
        // Load the categories.
        presenter = new CategoryLoader(this);
        // The listener must be registered before loadCategories() so the result reaches
        // onCategoriesReady.
        presenter.addListener(this);
        presenter.loadCategories();

        // Set the click listeners for the views.
        findViewById(R.id.vSearch).setOnClickListener(this);
    }

    /**
     * Saves the current state of this activity.
     *
     * @param outState The out state bag.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Without an adapter, the arguments are saved as received. With one, the current grid
        // selection replaces the list.
        if (coursesAdapter != null) {
            arguments.categories.clear();
            arguments.categories.addAll(coursesAdapter.getSelectedItems());
        }
        outState.putParcelable("extras.args", arguments);
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles click events from the views.
     *
     * @param v The source view.
     */
    @Override
    public void onClick(View v) {
        // The toggle works only after categories have loaded. Before that, clicks are ignored.
        if (v.getId() == R.id.vShowCourses) {
            if (coursesLoaded) {
                // A hidden grid is shown and a visible one is hidden.
                setCoursesVisible(coursesGrid.getVisibility() == View.GONE);
            }
        } else if (v.getId() == R.id.ab_vSearch || v.getId() == R.id.vSearch) {
            // Search.
            submitSearch();
        }
    }

    /**
     * Returns from this screen with {@link android.app.Activity#RESULT_CANCELED}.
     */
    @Override
    public void onBackPressed() {
        // An explicit cancel lets callers tell back navigation from a submitted search.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /** Submits the search arguments to the calling activity. */
    final void submitSearch() {
        // Get the result data from search arguments.
        final Intent intent = new Intent();
        // The keyword always comes from the box, even when it is empty.
        arguments.keyword = keywordInput.getText().toString();
        // If categories never loaded, the incoming categories are returned unchanged.
        if (coursesAdapter != null) {
            arguments.categories.clear();
            arguments.categories.addAll(coursesAdapter.getSelectedItems());
        }
        intent.putExtra("extras.args", arguments);

        // Return result.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     *  Shows/hides the categories grid.
     *
     * @param visible The visibility of the categories grid.
     */
    private void setCoursesVisible(boolean visible) {
        if (visible) {
            coursesGrid.setVisibility(View.VISIBLE);
        } else {
            coursesGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Called when all categories are ready.
     *
     * @param categories The loaded categories.
     */
    @Override
    public void onCategoriesReady(ArrayList<RecipeCategory> categories) {
        // Late results and null or empty lists are ignored, which leaves the toggle disabled.
        if (!resumed || categories == null || categories.size() == 0){
            return;
        }
        coursesLoaded = true;
        // The name on the shared RecipeCategory.EMPTY instance is set before the adapter is built.
        RecipeCategory.EMPTY.setName(getString(R.string.all_categories));
        // The adapter gets its own copy of the list.
        coursesAdapter = new CategoryAdapter(this, new ArrayList<>(categories));
        coursesGrid.setAdapter(coursesAdapter);
        coursesAdapter.notifyDataSetChanged();
        // This must run after setAdapter, because it selects items in coursesAdapter.
        selectArgumentCategories();
        setCoursesVisible(true);
    }

    /** Selects the categories from the search arguments after the adapter is initialized. */
    private void selectArgumentCategories() {
        // There is nothing to preselect when the arguments or their categories are missing or
        // empty.
        if (arguments ==null||arguments.categories == null || arguments.categories.size() == 0){
            return;
        }
        coursesAdapter.selectItems(arguments.categories);
    }
}
