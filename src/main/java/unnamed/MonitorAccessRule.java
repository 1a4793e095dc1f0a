package unnamed;

import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.security.AdcUserAccount;
import com.renlalio.common.model.security.AdcUserAccountList;

/**
 * Implementation of a rule that will determine whether a user is allowed to monitor a project.
 *
 */
public final class MonitorAccessRule extends ProjectAccessChecker {

    @Override
    final boolean canAccessProject(
        AdcUserAccountList userAccounts, 
        AdcProjectSecurity security
    ) {
        // When the account list or the security settings are missing, access is granted; only with
        // both present does security.canMonitor decide.
        return (userAccounts == null || security == null ? true : security.canMonitor());
    }

    /**
     * Unlike the project check, a missing account denies access when a login is required.
     */
    @Override
    final boolean canAccessAccount(
        AdcUserAccountList list, 
        AdcUserAccount account
    ) {
        
        /* Access is allowed when there is no user account list or no login
         * is required to monitor. Otherwise the given user account must exist
         * and have the ability to monitor.
         */
        
        return (list == null || !list.isLoginRequiredToMonitor()
                ?  true 
                :  (account == null ? false : account.canMonitor())
            );
    }

    
}
