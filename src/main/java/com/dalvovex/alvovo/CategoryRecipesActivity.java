/*
 * Shows recipes that match a SearchArguments, seeded with the category passed in the intent.
 * Without a category it opens SearchArgsActivity at once with request code 1. That screen, also
 * opened from the header's search button, returns new arguments in onActivityResult, which replace
 * the current ones and reload the list. The arguments survive recreation through the saved state,
 * and every page is fetched with them through recipeRepository.searchRecipes.
 */
package com.dalvovex.alvovo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.koushikdutta.async.future.Future;
import com.alvovo.models.RecipeCategory;
import com.alvovo.search.SearchArguments;
import com.alvovo.ui.RecipeFavoriteHost;
import com.manalalalem.R;

public class CategoryRecipesActivity extends RecipesListBaseActivity implements View.OnClickListener, RecipeFavoriteHost
{
    private RecipeCategory category;
    /**
     * The last page request, kept so that reloadList can cancel it.
     */
    private Future request;
    private SearchArguments searchArgs = null;

    public static void start(Context context, RecipeCategory category)
    {
        Intent intent = new Intent(context, CategoryRecipesActivity.class);
        intent.putExtra("extras.category", category);
        context.startActivity(intent);
    }

    @Override
    protected View createHeaderView()
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        return inflater.inflate(R.layout.ab_category_recipes, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        category = getIntent().getExtras().getParcelable("extras.category");

        findViewById(R.id.ab_vSearch).setOnClickListener(this);

        if (savedInstanceState == null)
            searchArgs = new SearchArguments();
        else
            searchArgs = savedInstanceState.getParcelable("searchArgs");

        if (category == null)
        {
            // Only on first creation, so a recreated activity does not open the search screen a
            // second time.
            if (savedInstanceState == null)
                SearchArgsActivity.start(this, searchArgs, 1);
        }
        else
        {
            TextView textView = (TextView) findViewById(R.id.ab_tvTitle);
            textView.setText(category.getName());
            // Restored arguments already hold the category.
            if (savedInstanceState == null)
                searchArgs.categories.add(category);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putParcelable("searchArgs", searchArgs);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPageRequested(int page)
    {
        request = recipeRepository.searchRecipes(page, searchArgs, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is used, so a cancelled search keeps the old
        // arguments.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            // search
            searchArgs = data.getParcelableExtra("extras.args");
            reloadList();
        }
    }

    /**
     * Clears the shown recipes, cancels the page request still in flight if there is one, then
     * asks the fragment to load again from the first page.
     */
    private void reloadList()
    {
        listFragment.clearRecipes();
        if (request != null)
            request.cancel();
        listFragment.reload();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ab_vSearch:
                SearchArgsActivity.start(this, searchArgs, 1);
                break;
        }
    }

    /**
     * The favorite callbacks shake the menu button, call showView, and return the header's menu
     * button as the favorite icon.
     */
    @Override
    public void onFavoriteRevealEnd()
    {
        shakeMenuButton();
    }

    @Override
    public void onFavoriteAdded()
    {
        showView();
    }

    @Override
    public View getFavoriteIcon()
    {
        return findViewById(R.id.ab_vMenu);
    }
}
