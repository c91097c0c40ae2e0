package net.vx.theme.manager;

/**
 * Contacts kept in the per-user database (DatabaseHelper's contact table).
 */
public class ContactManager {

	/**
	 * One contact row: mobile number and name.
	 */
	public static class ContactInfo {
		private String mobile;
		private String name;

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
