/*
 * Decides whether upload is allowed. A project is refused only when both arguments are non-null
 * and its security forbids upload. An account is refused only when the list requires login to
 * upload and the account is null or cannot upload; a null list never blocks.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.security.AdcUserAccount;
import com.renlalio.common.model.security.AdcUserAccountList;

/**
 * Determines whether the upload operation is allowed.
 * @see ProjectAccessChecker
 *
 */
public final class UploadPermissionCheck 
extends ProjectAccessChecker {


	@Override
	final boolean canAccessProject(AdcUserAccountList accountList,
                                 AdcProjectSecurity projectSecurity) {
		
		if (accountList!=null && 
            projectSecurity!=null &&
            !projectSecurity.canUpload()) {
            return false;
        }
            
		return true;
	}

	
	@Override
	final boolean canAccessAccount(AdcUserAccountList accountList,
                                 AdcUserAccount account) {
		if (accountList!=null &&
			accountList.isLoginRequiredToUpload() &&
            !(account!=null && account.canUpload())) {
            return false;
        }
		
		return true;
	}

}
