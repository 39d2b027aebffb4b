package au.com.dortelio.ui.reenrolments;

import java.util.List;

import app.base.BaseView;
import au.com.dortelio.entity.UserEntity;

/** The re-enrolment form: the parent's children to choose from, and the submitted form. */
public interface WelteRexView extends BaseView {
    void showChildren(List<UserEntity> children);

    void onWelteRexSubmitted();
}
