/*
 * Pages through a list of medications with one MedicationDetailFragment per entry, each getting
 * its medication in its arguments under "BUNDLE_MEDICATION". Pages made or restored by
 * instantiateItem are kept in a SparseArray by position and removed in destroyItem, so the array
 * holds only live pages.
 */
package app.medication;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import au.com.dortelio.entity.MedicationEntity;

import app.listeners.BaseFragment;

import java.util.List;

public final class MedicationPagerAdapter extends FragmentStatePagerAdapter {

	public final List<MedicationEntity> medications;

	public final SparseArray<BaseFragment> fragments;

	public MedicationPagerAdapter (FragmentManager fm, List<MedicationEntity> medications) {
		// Only the page on screen is moved to the resumed state.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.medications = medications;
		this.fragments = new SparseArray<>();
	}

	@Override
	public void destroyItem (ViewGroup container, int position, Object object) {
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount () {
        return medications.size();
    }

	@Override
	public CharSequence getPageTitle (int position) {
		return null;
	}

	@Override
	public Fragment getItem (int position) {
        MedicationEntity medication = medications.get(position);

		Fragment fragment = new MedicationDetailFragment();

		Bundle bundle = new Bundle();
		bundle.putSerializable("BUNDLE_MEDICATION", medication);
		fragment.setArguments(bundle);

        return fragment;
	}

	@Override
	public Object instantiateItem (ViewGroup container, int position) {
		// The returned instance may be a restored page rather than a new getItem result, so it is
		// recorded here rather than in getItem. It must be a BaseFragment or the cast fails.
		BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);

		fragments.put(position, fragment);

		return fragment;
	}
}
