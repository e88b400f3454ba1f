/*
 * Runs stored procedures in the mps_entry package for portal requests and turns their output into
 * response objects. Most methods follow one path: bind named IN values, build a SimpleJdbcCall on
 * the shared JdbcTemplate, run it through StoredProcedureCall.callSProc, then map a non-null
 * result map through WDLResponseProcessor or by reading keys directly. When the map is null, the
 * caller gets the freshly built empty response, or an empty Optional. addMPSDataAccess instead
 * opens its own connection and CallableStatement, because it must bind an Oracle collection that
 * getSqlArray builds.
 */
package com.org.entportal.serviceimpl;

import com.org.entportal.processor.WDLResponseProcessor;
import com.org.entportal.request.AwbMPSQueryRequest;
import com.org.entportal.request.CalibrationMeasureRequest;
import com.org.entportal.request.MPSDataAccessRequest;
import com.org.entportal.request.NonConveyableEntryRequest;
import com.org.entportal.request.StaticWDLEntryRequest;
import com.org.entportal.response.AWBEmployeDetail1Response;
import com.org.entportal.response.AWBEmployeeDetailResponse;
import com.org.entportal.response.AwbMPSQueryResponse;
import com.org.entportal.response.EmployeeDetailResponse;
import com.org.entportal.response.EntryResponse;
import com.org.entportal.response.MPSDataAccessResponse;
import com.org.entportal.service.WDLService;
import com.org.entportal.spcall.StoredProcedureCall;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;
import org.springframework.stereotype.Service;

@Service
public class WDLServiceImpl implements WDLService {

    /**
     * The static logger serves the request-logging methods; the instance logger below serves only
     * getAWBEmployeeDetails1 and addMPSDataAccess.
     */
    private static final Logger log = LoggerFactory.getLogger(WDLServiceImpl.class);

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Shared by every method: it backs each SimpleJdbcCall, and its DataSource supplies the raw
     * connection in addMPSDataAccess.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Every procedure call except mps_data_access runs through this bean's callSProc, with the
     * procedure name passed again as the third argument.
     */
    @Autowired
    private StoredProcedureCall spCall;

    /**
     * Turns the raw output maps of the entry, MPS query and mainscreen procedures into typed
     * responses.
     */
    @Autowired
    private WDLResponseProcessor wdlResponseProcessor;

    /**
     * Sends seven request values to manual_ent_dimwt_tran and maps the output with the same
     * processEntryResponse used by the calibration and static entry methods.
     */
    @Override
    public EntryResponse getNonConveyableEntryDetails(NonConveyableEntryRequest nonConveyableEntryReq) {
        log.info("Get Non Conveyable Entry Service");
        log.info("Request received : {}", nonConveyableEntryReq);
        // Start time for the turnaround figure logged before returning.
        long entryTime = System.currentTimeMillis();

        // Stays as an empty response if callSProc returns null, so callers never receive null from
        // this method.
        EntryResponse entryRes = new EntryResponse();
        // The keys must match the procedure's parameter names, because SimpleJdbcCall binds IN
        // values by name against the procedure metadata.
        SqlParameterSource sqlSrc = new MapSqlParameterSource().addValue("pcempcode", nonConveyableEntryReq.getPcempcode()).addValue("pcloc", nonConveyableEntryReq.getPcloc()).addValue("pcmpsno", nonConveyableEntryReq.getPcmpsno()).addValue("pclength", nonConveyableEntryReq.getPclength()).addValue("pcbredth", nonConveyableEntryReq.getPcbredth()).addValue("pcheight", nonConveyableEntryReq.getPcheight()).addValue("pcwt", nonConveyableEntryReq.getPcwt());
        // A new SimpleJdbcCall is built on every request, so its procedure metadata is read again
        // whenever it is compiled on first execution.
        SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
                .withCatalogName("mps_entry")
                .withProcedureName("manual_ent_dimwt_tran");
        // The raw Map holds the procedure's output values keyed by name.
        Map response = spCall.callSProc(simpleJdbcCall, sqlSrc, "manual_ent_dimwt_tran");

        if (response != null) {
            entryRes = wdlResponseProcessor.processEntryResponse(response);
        }

        long exitTime = System.currentTimeMillis();
        log.info("Non Conveyable Entry Service Exit");
        // Elapsed wall-clock milliseconds; for example, an entry at 1000 and an exit at 1250 log
        // 250.
        log.info("Operation TAT : {}", (exitTime - entryTime));
        log.info("Response received from non conveyable entry : {} ", entryRes);
        return entryRes;
    }

    @Override
    public AwbMPSQueryResponse getAwbMPSQueryDetails(AwbMPSQueryRequest awbMPSQueryReq) {
        log.info("Get Awb MPS Query Service");
        log.info("Request received : {}", awbMPSQueryReq);
        long entryTime = System.currentTimeMillis();

        AwbMPSQueryResponse awbRes = new AwbMPSQueryResponse();
        // Only one IN value is bound: the request's getPc1mpsno result goes to the pcmpsno
        // parameter.
        SqlParameterSource sqlSrc = new MapSqlParameterSource().addValue("pcmpsno", awbMPSQueryReq.getPc1mpsno());
        SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
                .withCatalogName("mps_entry")
                .withProcedureName("mpsquery");


        Map response = spCall.callSProc(simpleJdbcCall, sqlSrc, "mpsquery");

        if (response != null) {
            awbRes = wdlResponseProcessor.processAwbMPSQueryResponse(response);
        }

        long exitTime = System.currentTimeMillis();
        log.info("Awb MPS Query Service Exit");
        log.info("Operation TAT : {}", (exitTime - entryTime));
        log.info("Response received from Awb MPS Query : {} ", awbRes);
        return awbRes;
    }

    /**
     * Calls topframe with a single value and copies two output values, with no logging or timing.
     */
    @Override
    public EmployeeDetailResponse getEmployeeDetails(String empCode) {

        EmployeeDetailResponse empResponse = new EmployeeDetailResponse();
        SqlParameterSource sqlSrc = new MapSqlParameterSource().addValue("mcemplcode", empCode);
        SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
                .withCatalogName("mps_entry")
                .withProcedureName("topframe");
        Map response = spCall.callSProc(simpleJdbcCall, sqlSrc, "topframe");
        if (response != null) {
            // A missing key yields null, which casts without error; a value that is not a String
            // throws ClassCastException.
            String name = (String) response.get("mcemplname");
            String region = (String) response.get("mcregion");
            empResponse.setMcemplname(name);
            empResponse.setMcregion(region);
        }
        return empResponse;
    }

    /**
     * Runs the same mainscreen call with the same two inputs as getAWBEmployeeDetails1, but maps
     * the result through the processor instead of a builder.
     */
    @Override
    public AWBEmployeeDetailResponse getAWBEmployeeDetails(String empCode, String awbNo) {
        AWBEmployeeDetailResponse awbEmployeeDetailResponse = new AWBEmployeeDetailResponse();
        SqlParameterSource sqlSrc = new MapSqlParameterSource().addValue("mcawbno", awbNo).addValue("pcempcode", empCode);


        log.info("Request Params awbNo : {}", awbNo);
        log.info("Request Params pcempcode : {}", empCode);

        SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
                .withCatalogName("mps_entry")
                .withProcedureName("mainscreen");
        Map response = spCall.callSProc(simpleJdbcCall, sqlSrc, "mainscreen");

        if (response != null) {
            awbEmployeeDetailResponse = wdlResponseProcessor.processAWBEmpWDLResponse(response);
        }
        return awbEmployeeDetailResponse;
    }

    /**
     * Wraps the mainscreen result in an Optional, so a null output map becomes Optional.empty()
     * rather than an empty response object.
     */
    @Override
    public Optional<AWBEmployeDetail1Response> getAWBEmployeeDetails1(String empCode, String awbNo) {


        AWBEmployeDetail1Response response = null;
        SimpleJdbcCall simpleJdbcCall;
        long entryTime = System.currentTimeMillis();
        logger.info("SERVICE_METHOD_NAME getAWBEmployeeDetails1 Entry");
        SqlParameterSource inParams = new MapSqlParameterSource().addValue("mcawbno", awbNo).addValue("pcempcode", empCode);
        simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
                .withCatalogName("mps_entry")
                .withProcedureName("mainscreen");
        Map res = spCall.callSProc(simpleJdbcCall, inParams, "mainscreen");
        // String concatenation logs the whole output map, including every returned row.
        logger.info("RESPONSE FROM DB: " + res);
        if (res != null) {
            // Reads the upper-case keys PCEMPLNAME and RETVAL; RETVAL must hold an ArrayList, or
            // the cast throws ClassCastException.
            response = AWBEmployeDetail1Response.builder().pcemplname((String) res.get("PCEMPLNAME"))
                    .aWBEmployeDetail1List((ArrayList) res.get("RETVAL")).build();
        }
        long exitTime = System.currentTimeMillis();
        logger.info("SERVICE_METHOD_NAME getAWBEmployeeDetails1 Exit");
        logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

        // response is still null only when callSProc returned null.
        return Optional.ofNullable(response);
    }

    /**
     * Calls mps_data_access directly over JDBC with nine IN values, one of them an array of MPS
     * numbers, and returns the tenth value as reducepcs.
     */
    @Override
    public MPSDataAccessResponse addMPSDataAccess(MPSDataAccessRequest request) throws SQLException {

        long entryTime = System.currentTimeMillis();
        MPSDataAccessResponse mpsDataAccessResponse = new MPSDataAccessResponse();

        Connection oracleConnection = null;
        Connection connection = null;
        CallableStatement statement = null;


        try {
            // This connection comes straight from the DataSource, outside JdbcTemplate's handling,
            // so this method must close it itself in the finally block.
            connection = jdbcTemplate.getDataSource().getConnection();
            // fall back to the plain connection when it does not wrap an Oracle connection
            oracleConnection = connection.isWrapperFor(OracleConnection.class)
                    ? connection.unwrap(OracleConnection.class) : connection;
            // The ten placeholders are ordered as the procedure declares them; positions 1 to 9
            // are IN and position 10 is the VARCHAR OUT value.
            statement = oracleConnection.prepareCall("{call mps_entry.mps_data_access(?,?,?,?,?,?,?,?,?,?)}");
            statement.setString(1, request.getPcawb());
            statement.setString(2, request.getMpcpcs());
            statement.setString(3, request.getPcemplcode());
            statement.setString(4, request.getPcemplname());
            statement.setString(5, request.getPcloccode());
            statement.setString(6, request.getIcregion());

            // Builds the T_TABLE_VARCHAR2_20 collection on the unwrapped connection; a null
            // getPcmps list fails here with NullPointerException before anything executes.
            Array pcmps_sql_array = getSqlArray("T_TABLE_VARCHAR2_20", request.getPcmps(), oracleConnection);
            statement.setArray(7, pcmps_sql_array);
            statement.setString(8, request.getSubmit());
            statement.setString(9, request.getIp_address());
            // register OUT parameter
            statement.registerOutParameter(10, java.sql.Types.VARCHAR);

            // execute stored procedure
            statement.execute();
            // The OUT value can be read only after execute has run.
            mpsDataAccessResponse.setReducepcs(statement.getString(10));
            // close the statement
            statement.close();

        } catch (SQLException ex) {
            // The exception is logged and printed, then rethrown unchanged, so callers still
            // receive the original SQLException.
            logger.info("IMPL==> testSave ==> exception={}", ex.getMessage());
            ex.printStackTrace();
            throw ex;
        } finally {
            // close the statement left open by a failure, then return the connection to the pool
            if (statement != null) {
                // After a successful run the statement is already closed; JDBC defines a second
                // close on a closed Statement as having no effect.
                statement.close();
            }
            if (connection != null) {
                connection.close();
            }
        }
        // Runs only on success, because the catch block rethrows.
        logger.info("IMPL==> mpsDataAccessResponse==>response=" + mpsDataAccessResponse);
        long exitTime = System.currentTimeMillis();
        logger.info("SERVICE_METHOD_NAME queryDataEntry Exit");
        // Milliseconds from method entry, covering connection checkout, array building and
        // execution.
        logger.info("FINAL_API_DURATION " + (exitTime - entryTime));

        return mpsDataAccessResponse;
    }


    /**
     * Sends eleven request values to wdlCalibration and maps the output with the shared
     * processEntryResponse.
     */
    @Override
    public EntryResponse getCalibrationMeasureDetails(CalibrationMeasureRequest calibrationMeasureReq) {
        log.info("Get Calibration Measure Service");
        log.info("Request received : {}", calibrationMeasureReq);
        long entryTime = System.currentTimeMillis();

        EntryResponse entryRes = new EntryResponse();

        // The dimension and weight keys here carry the pn prefix (pnwt, pnl, pnb, pnh), while
        // getStaticWDLEntryDetails uses mn; each set must match its own procedure.
        SqlParameterSource sqlSrc = new MapSqlParameterSource().addValue("pcempcode", calibrationMeasureReq.getPcempcode()).addValue("pcempname", calibrationMeasureReq.getPcempname()).addValue("pcregion", calibrationMeasureReq.getPcregion()).addValue("pcloc", calibrationMeasureReq.getPcloc()).addValue("pcstatus", calibrationMeasureReq.getPcstatus()).addValue("pnwt", calibrationMeasureReq.getPnwt()).addValue("pnl", calibrationMeasureReq.getPnl()).addValue("pnb", calibrationMeasureReq.getPnb()).addValue("pnh", calibrationMeasureReq.getPnh()).addValue("pcmpsno", calibrationMeasureReq.getPcmpsno()).addValue("pnid", calibrationMeasureReq.getPnid());
        SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
                .withCatalogName("mps_entry")
                .withProcedureName("wdlCalibration");
        Map response = spCall.callSProc(simpleJdbcCall, sqlSrc, "wdlCalibration");

        if (response != null) {
            entryRes = wdlResponseProcessor.processEntryResponse(response);
        }

        long exitTime = System.currentTimeMillis();
        log.info("Calibration Measure Service Exit");
        log.info("Operation TAT : {}", (exitTime - entryTime));
        log.info("Response received from Calibration Measure : {} ", entryRes);

        return entryRes;
    }

    /**
     * Sends nine request values to wdlwt_entry and returns the processed entry result, or an empty
     * response when the map is null.
     */
    @Override
    public EntryResponse getStaticWDLEntryDetails(StaticWDLEntryRequest staticWDLEntryReq) {
        log.info("Get Static WDL Entry Service");
        log.info("Request received : {}", staticWDLEntryReq);
        long entryTime = System.currentTimeMillis();

        EntryResponse entryRes = new EntryResponse();

        // Binds the batch value pcbtchno and the mcmps value alongside the mn-prefixed dimensions,
        // weight and id.
        SqlParameterSource sqlSrc = new MapSqlParameterSource().addValue("mnwt", staticWDLEntryReq.getMnwt()).addValue("mnl", staticWDLEntryReq.getMnl()).addValue("mnb", staticWDLEntryReq.getMnb()).addValue("mnh", staticWDLEntryReq.getMnh()).addValue("pcempcode", staticWDLEntryReq.getPcempcode()).addValue("pcloc", staticWDLEntryReq.getPcloc()).addValue("mnid", staticWDLEntryReq.getMnid()).addValue("pcbtchno", staticWDLEntryReq.getPcbtchno()).addValue("mcmps", staticWDLEntryReq.getMcmps());
        SimpleJdbcCall simpleJdbcCall = new SimpleJdbcCall(jdbcTemplate)
                .withCatalogName("mps_entry")
                .withProcedureName("wdlwt_entry");
        Map response = spCall.callSProc(simpleJdbcCall, sqlSrc, "wdlwt_entry");

        if (response != null) {
            entryRes = wdlResponseProcessor.processEntryResponse(response);
        }

        long exitTime = System.currentTimeMillis();
        log.info("Static WDL Entry Service Exit");
        log.info("Operation TAT : {}", (exitTime - entryTime));
        log.info("Response received from Static WDL entry : {} ", entryRes);
        return entryRes;
    }

    /**
     * Builds an Oracle collection of the named SQL type from the list, bound to the given
     * connection; on another connection, that connection's own array of the type. The list must
     * not be null because its size is read; an empty list yields an
     * empty collection. The type name has to match a collection type visible to that connection's
     * schema.
     */
    private static Array getSqlArray(String typeName, List<String> list, Connection connection)

            throws SQLException {
        // addMPSDataAccess passes the unwrapped connection when one is available, so the Oracle
        // path is taken whenever the pooled connection wraps an OracleConnection.
        if (!(connection instanceof OracleConnection)) {
            // toArray with an exactly sized String array returns that same array filled with the
            // list, in list order.
            return connection.createArrayOf(typeName, list.toArray(new String[list.size()]));
        }
        // The descriptor reads the collection type's definition through the connection, so a type
        // name the schema cannot see fails here with SQLException.
        ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor(typeName, connection);
        return new ARRAY(arrayDescriptor, connection, list.toArray(new String[list.size()]));
    }

}
