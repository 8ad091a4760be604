/*
 * Abstract fragment base extending BaseFragment, adding no members.
 */
package com.alvovo.details;

import com.belbelia.fragments.BaseFragment;

abstract public class BaseAdFragment extends BaseFragment {

}
