-- Stand-in for the Oracle routines outside any package that the control tower and customer
-- centric screens call, with the tables and sample rows they read.

create table region (cregion varchar primary key, cregname varchar);
insert into region values ('N', 'North'), ('S', 'South'), ('W', 'West');

create table location (cscrcd varchar primary key, clocname varchar, carea varchar,
  cregion varchar references region);
insert into location values
  ('DEL', 'Delhi', 'NCR', 'N'), ('GGN', 'Gurgaon', 'NCR', 'N'), ('CHD', 'Chandigarh', 'PUN', 'N'),
  ('MAA', 'Chennai', 'TN', 'S'), ('BLR', 'Bangalore', 'KA', 'S'), ('BOM', 'Mumbai', 'MH', 'W');

create table product (cprodcode varchar primary key, cprodname varchar, cprodvar varchar);
insert into product values ('A', 'Apex', 'AIR'), ('E', 'Express', 'AIR'),
  ('S', 'Surface', 'GROUND'), ('G', 'Ground Express', 'GROUND');

create table mkt_menu (nseq integer, cvalue varchar, cname varchar);
insert into mkt_menu values (1, 'NSL', 'NSL Dashboard'), (2, 'WDL', 'WDL Reports'),
  (3, 'CT', 'Control Tower');

create table cal_month (dmonth date primary key);
insert into cal_month values ('2026-09-01'), ('2026-10-01'), ('2026-11-01');

create table report_url (crptype varchar, curldetails varchar);
insert into report_url values ('NSL', 'http://localhost/reports/nsl/daily'),
  ('NSL', 'http://localhost/reports/nsl/monthly'), ('WDL', 'http://localhost/reports/wdl/scan');

create table geo_access (cuid varchar, capplid varchar, cgeotype varchar, cgeoaccess varchar,
  cproductaccess varchar);
insert into geo_access values ('U100', 'NSL', 'R', 'N', 'A'), ('U100', 'NSL', 'R', 'S', 'E'),
  ('U100', 'WDL', 'L', 'DEL', 'A'), ('U200', 'NSL', 'A', 'MH', 'S');

create table cust_access (cuid varchar, ccompgrp varchar, corgarea varchar, ccustcode varchar,
  cgeotype varchar, cgeoaccess varchar);
insert into cust_access values ('U100', 'GRP1', 'NCR', 'C001', 'L', 'DEL'),
  ('U100', 'GRP1', 'NCR', 'C001', 'L', 'GGN'), ('U100', 'GRP2', 'TN', 'C003', 'R', 'S'),
  ('U200', 'GRP1', 'NCR', 'C001', 'A', 'NCR');

create table channel_access (cuid varchar, cchannel varchar, cchannelname varchar,
  cbranch varchar, cregion varchar);
insert into channel_access values ('U100', 'B2B', 'Business', 'DEL', 'N'),
  ('U100', 'B2C', 'Retail', 'MAA', 'S'), ('U200', 'B2B', 'Business', 'BOM', 'W');

create table customer (ccustcode varchar primary key, ccompname varchar, ccompgrp varchar);
insert into customer values ('C001', 'Acme Traders', 'GRP1'), ('C002', 'Acme Retail', 'GRP1'),
  ('C003', 'Bharat Mills', 'GRP2');

-- Pickup to delivery lanes: the days a product takes from an origin region to a destination.
create table pdars_lane (cprodcode varchar, corgregion varchar, cdstregion varchar,
  cdstscrcd varchar, npickupdays integer, ndeliverydays integer);
insert into pdars_lane values ('A', 'N', 'S', 'MAA', 1, 2), ('A', 'N', 'S', 'BLR', 1, 3),
  ('A', 'N', 'W', 'BOM', 1, 2), ('S', 'N', 'S', 'MAA', 2, 6);

create table live_track (cawbno varchar primary key, ctype varchar, cstatus varchar);
insert into live_track values ('50010001', 'INB', 'IN TRANSIT'), ('50010002', 'INB', 'IN TRANSIT'),
  ('50010003', 'INB', 'DELIVERED'), ('50010004', 'OUT', 'PICKED UP'), ('50010005', 'OUT', 'DELIVERED');

-- The regions (pctype R), areas (A) or locations (L) of one region, for display.
create function getgeofordisp(pctype varchar, pcregion varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select distinct case $1[1] when ''R'' then cregion when ''A'' then carea
      else cscrcd end as cgeocode, case $1[1] when ''R'' then cregion when ''A'' then carea
      else clocname end as cgeoname
    from location where cregion = $1[2] and $1[1] in (''R'', ''A'', ''L'') order by 1',
    array[pctype, pcregion]);
end $$;

create function getreporturldetails(rptype varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select curldetails as urldetails from report_url where crptype = $1[1]
    order by 1', array[rptype]);
end $$;

create function procpdarspcursor(pprod varchar, oreg varchar, dreg varchar, pdst varchar,
  out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select cprodcode, corgregion, cdstregion, cdstscrcd, npickupdays,
      ndeliverydays, npickupdays + ndeliverydays as ntotaldays
    from pdars_lane where cprodcode = $1[1] and corgregion = $1[2] and cdstregion = $1[3]
      and cdstscrcd = $1[4]', array[pprod, oreg, dreg, pdst]);
end $$;

-- The shipments of one tracking type counted per status.
create function proclivetrackerstatcursor(ptype1 varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select cstatus, count(*)::integer as ncount from live_track
    where ctype = $1[1] group by cstatus order by cstatus', array[ptype1]);
end $$;

-- The regions that hold a region (prtype R), an area (A) or a location (L) named by prvalue.
create function get_region(prtype varchar, prvalue varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select r.cregion as cvalue, r.cregname as cname from region r
    where exists (select 1 from location l where l.cregion = r.cregion
      and $1[2] = case $1[1] when ''R'' then l.cregion when ''A'' then l.carea
        when ''L'' then l.cscrcd end) order by 1', array[prtype, prvalue]);
end $$;

-- The locations within a region (prtype R), an area (A) or the location itself (L).
create function get_cscrcd(prtype varchar, prvalue varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select cscrcd as cvalue, clocname as cname from location
    where $1[2] = case $1[1] when ''R'' then cregion when ''A'' then carea
      when ''L'' then cscrcd end order by 1', array[prtype, prvalue]);
end $$;

create function get_product(pprodvar varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select cprodcode as cvalue, cprodname as cname from product
    where cprodvar = $1[1] order by 1', array[pprodvar]);
end $$;

create function get_mktmenu(out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select cvalue, cname from mkt_menu order by nseq');
end $$;

create function get_geoaccess(puid varchar, papplid varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select cgeotype, cgeoaccess, cproductaccess from geo_access
    where cuid = $1[1] and capplid = $1[2] order by 1, 2', array[puid, papplid]);
end $$;

create function get_geocustaccess(puid varchar, pccompgrp varchar, pcorgarea varchar,
  pccustcode varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select cgeotype, cgeoaccess from cust_access where cuid = $1[1]
      and ccompgrp = $1[2] and corgarea = $1[3] and ccustcode = $1[4] order by 1, 2',
    array[puid, pccompgrp, pcorgarea, pccustcode]);
end $$;

create function get_channelaccess(puid varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select distinct cbranch, cregion from channel_access where cuid = $1[1]
    order by 1', array[puid]);
end $$;

create function get_channelaccessm(puid varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select distinct cchannel as cvalue, cchannelname as cname
    from channel_access where cuid = $1[1] order by 1', array[puid]);
end $$;

create function get_calender(out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select to_char(dmonth, ''MMYYYY'') as cvalue,
    to_char(dmonth, ''Mon YYYY'') as cname from cal_month order by dmonth');
end $$;

create function custgroup(ccompgrp varchar, out cur refcursor)
language plpgsql as $$
begin
  cur := held('cur', 'select ccompgrp, ccustcode, ccompname from customer where ccompgrp = $1[1]
    order by ccustcode', array[ccompgrp]);
end $$;
