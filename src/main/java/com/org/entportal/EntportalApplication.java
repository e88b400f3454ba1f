/*
 * Starts the Spring Boot application and registers the JdbcTemplate bean that data access code
 * takes from the context.
 */
package com.org.entportal;

import javax.sql.DataSource;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootApplication
public class EntportalApplication {

	public static void main(String[] args) {
		// Builds the whole context; the jdbcTemplate bean below takes the place of the one Spring
		// Boot would otherwise configure itself.
		SpringApplication.run(EntportalApplication.class, args);
	}

	/**
	 * The services read one call's results under upper and lower case keys alike.
	 */
	@Bean
	public JdbcTemplate jdbcTemplate(DataSource dataSource) {
		JdbcTemplate jdbcTemplate = new JdbcTemplate(dataSource);
		jdbcTemplate.setResultsMapCaseInsensitive(true);
		return jdbcTemplate;
	}
}
