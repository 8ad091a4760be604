/*
 * Shows a list of article categories and reports row taps and back taps to a CategoryListListener
 * found on the parent fragment or the activity. The list arrives through fragment arguments and
 * can be replaced later with setCategories, which refreshes the adapter once the view exists. The
 * adapter wraps this same categories instance, so updates must change it in place rather than
 * assign a new list.
 */
package com.dalvovex.alvovo.sidemenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belbelia.fragments.BaseFragment;
import com.alvovo.models.ArticleCate;
import com.manalalalem.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Filled lazily by getListener and cleared in onDestroy.
     */
    CategoryListListener listener;
    ArrayList<ArticleCate> categories = new ArrayList<ArticleCate>();
    private ListView listView;
    private CategoryAdapter adapter;


    @Override
    public void onClick(View v) {
        if (getListener() != null) {
            listener.onBackClicked();
        }
    }

    /**
     * A null list stores no key; a non-null one is copied into a new ArrayList before it is put in
     * the arguments.
     */
    public static final CategoryListFragment newInstance(List<ArticleCate> cates) {
        final CategoryListFragment f = new CategoryListFragment();

        final Bundle args = new Bundle();

        if (cates != null)
            args.putParcelableArrayList("args.cates", new ArrayList<ArticleCate>(cates));
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Null when newInstance got no list; the check below then puts an empty list in its
            // place, so categories is non-null after onCreate.
            categories = getArguments().getParcelableArrayList("args.cates");
        }
        if (categories == null || categories.size() == 0) {
            categories = new ArrayList<ArticleCate>();
        }
    }

    public void setCategories(List<ArticleCate> cates) {
        // Changed in place so the adapter sees the change; a null argument throws, and passing
        // this same list clears it to empty.
        categories.clear();
        categories.addAll(cates);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frg_sub_list_menu, container,
                false);

        listView = (ListView) rootView.findViewById(R.id.lstCates);


        adapter = new CategoryAdapter(this, getActivity(),
                categories);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));

        rootView.findViewById(R.id.vBack).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View clickedView, int position,
                            long id) {
        final ArticleCate cate = (ArticleCate) parent.getAdapter().getItem(position);

        if (getListener() != null) {
            listener.onCategoryClick(cate, clickedView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        listener = null;
    }

    /**
     * Checks the cached field, then the parent fragment, then the activity, and caches the first
     * CategoryListListener found. Returns null when none implements it, and callers then drop the
     * event.
     */
    final CategoryListListener getListener() {
        if (listener != null) {
            return listener;

        } else {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof CategoryListListener) {
                listener = (CategoryListListener) parentFragment;
                return listener;
            }
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof CategoryListListener) {
                listener = (CategoryListListener) activity;
                return listener;
            }

            return null;
        }
    }

}
