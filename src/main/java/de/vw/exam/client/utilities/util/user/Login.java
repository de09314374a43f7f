package de.vw.exam.client.utilities.util.user;

/**
 * Tells who is logged in on this machine.
 */
public final class Login {

	/**
	 * Holds no state; each getUserInfo call reads the system values anew.
	 */
	private static final Login INSTANCE = new Login();

	private Login() {
	}

	public static Login instance() {
		return INSTANCE;
	}

	/**
	 * @return the operating system's user, with the USERDOMAIN environment value where it is set
	 */
	public UserInfo getUserInfo() {
		// USERDOMAIN is a Windows environment variable. Where it is unset, getenv returns null and
		// that null becomes the domain.
		return new UserInfo(System.getProperty("user.name"), System.getenv("USERDOMAIN"));
	}
}
