/*
 * Screen contract for showing medications and for reporting a submission's success together with
 * its parentMode flag.
 */
package app.medication;

import au.com.dortelio.entity.MedicationEntity;

import app.base.BaseView;

import java.util.List;

public interface MedicationDetailView extends BaseView {
	void showMedications (List<MedicationEntity> medications);

	void onSubmitResult (boolean success, boolean parentMode);
}
