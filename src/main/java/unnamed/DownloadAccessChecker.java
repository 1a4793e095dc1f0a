package unnamed;

import com.renlalio.common.model.project.AdcProjectSecurity;
import com.renlalio.common.model.security.AdcUserAccount;
import com.renlalio.common.model.security.AdcUserAccountList;

//====
// <P>Checks download access rights for a
//	given project and/or account.</P>
//
//====
public final class DownloadAccessChecker extends ProjectAccessChecker
{
	//========================================================================
	//== BEHAVIOR METHODS
	//========================================================================
	/**
	 *	<P> Tests for download privileges given the project.
	 *
	 *	@param serverObject	The user account list in question.
	 *
	 *	@return	<code>true</code> if the project allows
	 *	   downloads; <code>false</code> otherwise.
	 */
	@Override
	final boolean canAccessProject(AdcUserAccountList serverObject,
																 AdcProjectSecurity project)
	{
	  // Denies only when both arguments are present and the project forbids downloads; a null list
	  // or project allows access.
	  if ( (serverObject != null) && (project != null) && (!project.canDownload()))
	  {
		return(false);
	  }
	  return(true);
	}

	/**
	 *	<P> Tests for download privileges given the account.
	 *
	 *	@param serverObject	The user account list in question.
	 *
	 *	@return	<code>true</code> if the account may
	 *	   download; <code>false</code> otherwise.
	 */
	@Override
	final boolean canAccessAccount(AdcUserAccountList serverObject,
																 AdcUserAccount account)
	{
	  // Account rights matter only when the list requires login to download; in that case a null
	  // account is refused.
	  if ( (serverObject != null) && (serverObject.isLoginRequiredToDownload()))
	  {
			boolean loginOk = (account != null) && (account.canDownload());
		 	if (! loginOk)
		 	{
		 		return(false);
		 	}
   	}
	  return(true);
	}
}
