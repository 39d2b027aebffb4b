/*
 * Receives the result of a signature upload and stores the returned media URL on a
 * MedicationDetailFragment. The target code chooses which signature it fills. Targets 10 and 11
 * set the witness and staff signatures on the fragment's shared admin record. Target 12 builds a
 * fresh record holding only the staff signature and passes it to uploadSignature at once.
 */
package app.medication;

import android.os.Bundle;

import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.steppingstoneselc.R;

import upload.UploadResultReceiver;

public final class ActionCallback implements UploadResultReceiver.Receiver {

	public final MedicationDetailFragment mdFragment;

	public final int target;

	public ActionCallback(MedicationDetailFragment mdFragment, int target) {
		this.mdFragment = mdFragment;
		this.target = target;
	}

	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		MedicationDetailFragment fragment = this.mdFragment;

		// A null bundle counts as a failed upload: the message is shown, loading is hidden and the
		// counter is not advanced.
		if (resultData == null) {
			fragment.showMessage(R.string.injury_report_media_fails);
			this.mdFragment.hideLoading();
			return;
		}

		// The counter rises on every non-null result, so the shared record is sent only when the
		// count is exactly 2, after two uploads have landed.
		fragment.selectedIndex++;

		String url = resultData.getString("intent_upload_service_media_url");
		// 10 and 11 fill the shared record; 12 is a staff-only signature sent right away
		switch (target) {
			case 10:
				MedicationEntity.Administered administered = this.mdFragment.admin;
				administered.setWitnessSignature(url);
				break;
			case 11:
				administered = this.mdFragment.admin;
				administered.setStaffSignature(url);
				break;
			case 12:
				administered = (new MedicationEntity()).new Administered();
				administered.setStaffSignature(url);

				MedicationDetailFragment.uploadSignature(mdFragment, true, administered);
				return;
			default:
				break;
		}

		if (mdFragment.selectedIndex == 2) {
			MedicationEntity.Administered mAdmin = this.mdFragment.admin;
			MedicationDetailFragment.uploadSignature(this.mdFragment, false, mAdmin);
		}
	}
}
