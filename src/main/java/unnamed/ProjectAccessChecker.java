package unnamed;

import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.security.AdcUserAccount;
import com.renlalio.common.model.security.AdcUserAccountList;

/**
 * The abstract methods are package-private, so only classes in this package can implement them.
 */
public abstract class ProjectAccessChecker {
        /**
         * Check whether or not an account list can access a project 
         * 
         * @param accounts the accounts in question
         * @param project the project in question
         * 
         * @return true if access is allowed, false otherwise
         */
        abstract boolean canAccessProject(AdcUserAccountList accounts, AdcProjectSecurity project);

        /**
         * Check whether or not an account list can access the account
         * 
         * @param accounts the accounts in question
         * @param account  the account in question
         * 
         * @return true if access is allowed, false otherwise
         */
        abstract boolean canAccessAccount(AdcUserAccountList accounts, AdcUserAccount account);
}
