/*
 * Builds a dialog with a title, a message and any number of buttons from resource ids or plain
 * values. All texts become strings in the arguments when the dialog is created. When the view is
 * made, one button is inflated per label and tagged with its index. Taps and cancels are reported
 * to a listener, found in this order: one set directly, then the target fragment, then the
 * activity.
 */
package com.belbelia.fragments.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbelia.IdRes;
import com.belbelia.LayoutRes;
import com.belbelia.fragments.DialogBaseFragment;

import java.util.ArrayList;

/**
 * 
 * Generic dialog fragment
 * 
 */
public class GenericDialogFragment extends DialogBaseFragment {

  /**
   * An Integer is treated as a string resource id, so passing 5 looks up resource 5 rather than
   * giving "5". A null value becomes an empty string.
   */
  private static String toText(Context ctx, Object value) {
    if (value == null) {
      return "";
    } else if (value instanceof Integer) {
      return ctx.getString((Integer) value);
    } else {
      return String.valueOf(value);
    }
  }

  // uses the default layouts aa_dlg_generic and aa_button
  public static GenericDialogFragment newInstance(Context ctx, Object title,
      Object msg, Object... buttons) {

    // Passing 0 for both layouts stores no layout ids, so onCreateView uses the defaults.
    return newInstance(ctx, 0, 0, title, msg, buttons);
  }

  public static GenericDialogFragment newInstance(Context ctx, int layoutId,
      int layoutIdBtn, Object title, Object msg, Object... buttons) {
    GenericDialogFragment f = new GenericDialogFragment();
    Bundle args = new Bundle();
    args.putString("title", toText(ctx, title));
    args.putString("msg", toText(ctx, msg));

    ArrayList<String> array = new ArrayList<String>();
    for (int i = 0; i < buttons.length; ++i) {
      array.add(toText(ctx, buttons[i]));
    }

    args.putStringArrayList("buttons", array);

    // Custom layouts are stored only as a pair. If either id is 0, both default layouts are used.
    if (layoutId != 0 && layoutIdBtn != 0) {
      args.putInt("layout_id", layoutId);
      args.putInt("layout_id_btn", layoutIdBtn);
    }

    f.setArguments(args);

    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    String title = getArguments().getString("title");
    String msg = getArguments().getString("msg");
    ArrayList<String> buttons = getArguments().getStringArrayList("buttons");
    int layoutId = getArguments().getInt("layout_id", LayoutRes.aa_dlg_generic);
    int layoutIdBtn = getArguments().getInt("layout_id_btn", LayoutRes.aa_button);

    View v = inflater.inflate(layoutId, container, false);

    // set texts
    setTextById(v, IdRes.aa_generic_dlg_tv_title, title);
    setTextById(v, IdRes.aa_generic_dlg_tv_msg, msg);

    // A null or empty title hides both the title and its separator.
    if (TextUtils.isEmpty(title)) {
      setViewVisibility(v, IdRes.aa_generic_dlg_tv_title, View.GONE);
      setViewVisibility(v, IdRes.aa_vSeparator, View.GONE);
    }

    // set buttons
    View.OnClickListener clk = new GenericButtonClickListener(this);
    ViewGroup vg = (ViewGroup) v.findViewById(IdRes.aa_generic_dlg_buttons);

    // With no button labels, no buttons are added. Each button's index becomes its tag, and
    // GenericButtonClickListener reads it back.
    for (int i = 0; i < buttons.size(); ++i) {

      TextView tv = (TextView) inflater.inflate(layoutIdBtn, vg, false);

      // The first and last buttons get margins that differ from the layout's. A single button goes
      // through both branches: the first sets left, top and right to 0, then the second copies
      // that 0 left margin, so all four margins end up 0.
      if (i == 0) {

        ViewGroup.MarginLayoutParams mblp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        mblp.setMargins(0, 0, 0, mblp.rightMargin);

        tv.setLayoutParams(mblp);

      }

      if (i == buttons.size() - 1) {

        ViewGroup.MarginLayoutParams mblp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        mblp.setMargins(mblp.leftMargin, 0, 0, 0);

        tv.setLayoutParams(mblp);

      }

      tv.setText(buttons.get(i));
      tv.setTag(Integer.valueOf(i));
      tv.setOnClickListener(clk);
      vg.addView(tv);
    }

    return v;
  }

  /**
   * The listener is not saved in the arguments. A recreated dialog therefore falls back to the
   * target fragment or the activity.
   */
  private GenericDialogListener listener = null;

  public GenericDialogFragment setListener(GenericDialogListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public void onDetach() {
    // Clearing the listener here drops the reference once the fragment leaves its host.
    setListener(null);
    super.onDetach();
  }

  public GenericDialogListener getListener() {

    GenericDialogListener ret = null;

    if (listener != null) {
      ret = listener;
    } else {

      Fragment frg = getTargetFragment();

      if (frg != null && frg instanceof GenericDialogListener) {
        ret = (GenericDialogListener) frg;
      } else {
        FragmentActivity act = getActivity();
        if (act != null && act instanceof GenericDialogListener) {
          ret = (GenericDialogListener) act;
        }
      }
    }

    return ret;
  }

  /**
   * A cancel is reported as button index -1. The listener's return value is ignored because the
   * dialog is already closing.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);

    if (getListener() != null) {
      getListener().onButtonClick(this, -1);
    }
  }
}
