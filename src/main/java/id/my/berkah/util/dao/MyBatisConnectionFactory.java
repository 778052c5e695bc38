/*
 * Lazily builds one SqlSessionFactory from mybatis-config.xml on the classpath and returns that
 * same instance on later calls.
 */
package id.my.berkah.util.dao;

import java.io.IOException;
import java.io.Reader;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * Builds one SqlSessionFactory from mybatis-config.xml on the classpath, on first use.
 */
public class MyBatisConnectionFactory {

	private static SqlSessionFactory sqlSessionFactory;

	/**
	 * The method is synchronized so concurrent first calls build the factory only once. If reading
	 * the file fails, the field stays null and the next call tries again.
	 */
	public static synchronized SqlSessionFactory getSqlSessionFactory() {
		if (sqlSessionFactory == null) {
			try (Reader reader = Resources.getResourceAsReader("mybatis-config.xml")) {
				sqlSessionFactory = new SqlSessionFactoryBuilder().build(reader);
			} catch (IOException e) {
				throw new IllegalStateException("mybatis-config.xml tidak dapat dibaca", e);
			}
		}
		return sqlSessionFactory;
	}

}
