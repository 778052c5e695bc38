package id.my.berkah.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * STAND-IN for the ERP's sign-in, which is not part of this module. It gives the ids of one
 * fixed user from paradise.properties: the user id at [0] and the business unit id at [5].
 */
public class ParameterGlobal {

	public static String[] getParameterGlobal() {
		Properties properties = new Properties();
		try (InputStream in = ParameterGlobal.class.getClassLoader().getResourceAsStream("paradise.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		String[] global = new String[6];
		global[0] = properties.getProperty("user_id");
		global[5] = properties.getProperty("bu_id");
		return global;
	}

}
