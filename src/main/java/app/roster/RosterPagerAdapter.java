/*
 * Supplies one RosterFragment page per RosterEntity, with each page titled by its entity's group
 * title. getItem builds a fresh fragment that carries its entity under BUNDLE_ROSTER.
 * instantiateItem and destroyItem keep the fragments map in step with the pages that currently
 * exist.
 */
package app.roster;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import au.com.dortelio.entity.RosterEntity;

import app.listeners.BaseFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RosterPagerAdapter extends FragmentPagerAdapter {

    public final List<RosterEntity> rosters;
    /**
     * Keyed by page position, it holds a page only between instantiateItem and destroyItem.
     */
    public final SparseArray<BaseFragment> fragments;

    public RosterPagerAdapter(FragmentManager fragmentManager, List<RosterEntity> roster) {
        // 1: only the current fragment is resumed
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        rosters = roster;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        final RosterEntity entity = (this.rosters == null) ? null : this.rosters.get(position);
        final Fragment fragment = new RosterFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("BUNDLE_ROSTER", entity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        boolean empty;
        // A null or empty list gives zero pages.
        if (rosters != null && !rosters.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }
        if (empty) {
            return 0;
        }
        return rosters.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        if (rosters == null) {
            title = null;
        } else {
            final RosterEntity entity = this.rosters.get(position);
            // A null entry or a null list gives a null title.
            if (entity == null) {
                title = null;
            } else {
                title = entity.getGroupTitle();
            }
        }
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the FragmentManager already holds instead of calling
        // getItem, so the map is filled here rather than in getItem.
        final BaseFragment baseFragment =
                (BaseFragment) super.instantiateItem(container, position);
        fragments.put(position, baseFragment);
        return baseFragment;
    }
}
