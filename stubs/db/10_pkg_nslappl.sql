-- Stand-in for the Oracle package PKG_NSLAPPL: the NSL screens, which count shipments (AWBs)
-- and the ones that failed or missed their expected delivery date (NSL), over plain sample rows.
create schema pkg_nslappl;
set search_path = pkg_nslappl, public;

-- Service centres with the branch, area and region they belong to.
create table scentre (cscrcd varchar primary key, cbranch varchar, carea varchar,
  cregion varchar, ccutofftm varchar);
insert into scentre values ('DEL', 'DELBR', 'NCR', 'N', '18:00'), ('GGN', 'DELBR', 'NCR', 'N', '17:30'),
  ('CHD', 'CHDBR', 'PUN', 'N', '17:00'), ('MAA', 'MAABR', 'TN', 'S', '18:30'),
  ('BLR', 'BLRBR', 'KA', 'S', '19:00');

create table status_code (cstatcode varchar primary key, cstattype varchar, cstatdesc varchar);
insert into status_code values ('PU', 'S', 'Picked up'), ('IN', 'S', 'Inscanned at destination'),
  ('OD', 'S', 'Out for delivery'), ('DL', 'D', 'Delivered'), ('CNA', 'F', 'Consignee not available'),
  ('ODA', 'F', 'Out of delivery area'), ('MIS', 'F', 'Misrouted');

-- A failure is an origin failure when cfailloc is the origin centre, a destination failure when
-- it is the destination centre. cnslflg Y: the shipment missed its expected delivery date.
create table shipment (cawbno varchar primary key, cprodcode varchar, corgscrcd varchar,
  cdstscrcd varchar, ccustcode varchar, ccustgrp varchar, dpudate timestamp, cputime varchar,
  deptdtdlv timestamp, ddstindt timestamp, ddstosdt timestamp, ddeldate timestamp,
  cfailloc varchar, cfailstat varchar, cnslflg varchar, cbusiness varchar, cmode varchar,
  cpacktype varchar, cblkshprflg varchar, credirct varchar);
insert into shipment values
  ('10000001', 'A', 'DEL', 'MAA', 'C001', 'GRP1', '2026-10-01 10:00', '10:00', '2026-10-03', '2026-10-03 06:00', '2026-10-03 09:00', '2026-10-03 14:00', null, null, 'N', 'B2B', 'A', 'BOX', 'N', 'N'),
  ('10000002', 'A', 'DEL', 'BLR', 'C001', 'GRP1', '2026-10-02 11:00', '11:00', '2026-10-04', '2026-10-04 07:00', '2026-10-05 09:00', '2026-10-06 12:00', 'BLR', 'CNA', 'Y', 'B2C', 'A', 'ENV', 'N', 'N'),
  ('10000003', 'S', 'GGN', 'MAA', 'C002', 'GRP1', '2026-10-02 15:00', '15:00', '2026-10-07', '2026-10-09 08:00', null, null, 'GGN', 'MIS', 'Y', 'B2B', 'S', 'BOX', 'N', 'Y'),
  ('10000004', 'S', 'MAA', 'DEL', 'C003', 'GRP2', '2026-10-05 12:00', '12:00', '2026-10-09', '2026-10-09 06:00', '2026-10-09 10:00', '2026-10-09 16:00', null, null, 'N', 'B2B', 'S', 'BOX', 'Y', 'N'),
  ('10000005', 'A', 'MAA', 'CHD', 'C003', 'GRP2', '2026-10-05 16:00', '16:00', '2026-10-07', '2026-10-07 07:00', '2026-10-08 09:00', '2026-10-09 13:00', 'CHD', 'ODA', 'Y', 'B2C', 'A', 'ENV', 'N', 'N'),
  ('10000006', 'D', 'BLR', 'GGN', 'C002', 'GRP1', '2026-10-06 09:00', '09:00', '2026-10-08', '2026-10-08 05:00', '2026-10-08 08:00', '2026-10-08 11:00', null, null, 'N', 'B2C', 'A', 'PKT', 'N', 'N'),
  ('10000007', 'A', 'DEL', 'MAA', 'C001', 'GRP1', '2026-11-03 10:00', '10:00', '2026-11-05', '2026-11-05 06:00', '2026-11-05 09:00', '2026-11-07 12:00', 'MAA', 'CNA', 'Y', 'B2B', 'A', 'BOX', 'N', 'N'),
  ('10000008', 'S', 'CHD', 'BLR', 'C001', 'GRP1', '2026-11-04 14:00', '14:00', '2026-11-09', '2026-11-09 06:00', '2026-11-09 09:00', '2026-11-09 15:00', null, null, 'N', 'B2C', 'S', 'BOX', 'N', 'N'),
  ('10000009', 'A', 'BLR', 'DEL', 'C003', 'GRP2', '2026-11-10 17:00', '17:00', '2026-11-12', null, null, null, 'BLR', 'MIS', 'Y', 'B2B', 'A', 'BOX', 'N', 'Y');

-- The status history of the shipments, read by PODSCREEN.
create table awb_status (cawbno varchar, cstatcode varchar, dstatdate timestamp,
  cstattime varchar, cloccode varchar);
insert into awb_status values ('10000002', 'PU', '2026-10-02', '11:00', 'DEL'),
  ('10000002', 'IN', '2026-10-04', '07:00', 'BLR'), ('10000002', 'OD', '2026-10-05', '09:00', 'BLR'),
  ('10000002', 'CNA', '2026-10-05', '13:00', 'BLR'), ('10000002', 'DL', '2026-10-06', '12:00', 'BLR'),
  ('10000001', 'PU', '2026-10-01', '10:00', 'DEL'), ('10000001', 'DL', '2026-10-03', '14:00', 'MAA');

-- Each shipment with its origin's branch, area and region and its destination's region, and
-- the side it failed on: O origin, D destination.
create view ship as
select s.*, o.cregion, o.cbranch, o.carea, d.cregion as cdstregion,
  case s.cfailloc when s.corgscrcd then 'O' when s.cdstscrcd then 'D' end as cfailside
from shipment s join scentre o on o.cscrcd = s.corgscrcd join scentre d on d.cscrcd = s.cdstscrcd;

-- The first day of a month given as month and year, or as MMYYYY; null when a part is empty,
-- as on Oracle, an error when not a date.
create function month_start(pcmonth varchar, pcyr varchar) returns date
language sql as $$ select make_date(nullif(pcyr, '')::integer, nullif(pcmonth, '')::integer, 1) $$;

create function monthyr_start(mmyyyy varchar) returns date
language sql as $$ select month_start(substr(mmyyyy, 1, 2), substr(mmyyyy, 3)) $$;

-- The mode a chk selects: A air, S surface, anything else both.
create function chk_mode(chk varchar) returns varchar
language sql as $$ select case when chk in ('A', 'S') then chk end $$;

-- The remark of a screen: how many rows its query gives for what was asked, or that none did;
-- what was asked is empty when a part of it is null.
create function remark(query text, params varchar[], asked varchar) returns varchar
language plpgsql as $$
declare
  n integer;
begin
  execute 'select count(*) from (' || query || ') q' into n using params;
  return case n when 0 then 'No shipments for ' else n || case n when 1 then ' row' else ' rows' end || ' for ' end
    || coalesce(asked, '');
end $$;

-- Per service centre of the shipments picked up from vfrom to before vto: outbound and inbound
-- shipments, origin and destination failures and NSL shipments, for a product, mode and region
-- (each null for all).
create function centre_counts(vfrom date, vto date, prod varchar, vmode varchar, vregion varchar)
returns table (region varchar, branch varchar, location varchar, outbound numeric,
  inbound numeric, orgfail numeric, destfail numeric, nsl numeric)
language sql as $$
  select c.cregion, c.cbranch, c.cscrcd,
    count(*) filter (where s.corgscrcd = c.cscrcd),
    count(*) filter (where s.cdstscrcd = c.cscrcd),
    count(*) filter (where s.corgscrcd = c.cscrcd and s.cfailloc = c.cscrcd),
    count(*) filter (where s.cdstscrcd = c.cscrcd and s.cfailloc = c.cscrcd),
    count(*) filter (where s.corgscrcd = c.cscrcd and s.cnslflg = 'Y')
  from scentre c join shipment s on c.cscrcd in (s.corgscrcd, s.cdstscrcd)
  where s.dpudate >= vfrom and s.dpudate < vto and (nullif(prod, '') is null or s.cprodcode = prod)
    and (vmode is null or s.cmode = vmode) and (nullif(vregion, '') is null or c.cregion = vregion)
  group by 1, 2, 3
$$;

-- The month's counts per region, the query of EDD_MAINSCREEN and DHLLOGIC.
create function region_screen(pcmonth varchar, pcyr varchar, pcprodcode varchar, chk varchar,
  out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select region, sum(outbound) as outbound, sum(inbound) as inbound,
      sum(orgfail) as orgfail, sum(destfail) as destfail, sum(orgfail + destfail) as totfail,
      sum(nsl) as nsl
    from pkg_nslappl.centre_counts($1[1]::date, ($1[1]::date + interval ''1 month'')::date, $1[2],
      $1[3], null)
    group by region order by region';
  p varchar[] := array[month_start(pcmonth, pcyr)::varchar, pcprodcode, chk_mode(chk)];
begin
  mcremarks := remark(q, p, pcmonth || '/' || pcyr);
  p_cursor := held('p_cursor', q, p);
end $$;

-- The month's counts per branch and location of one region, from mcfromdt to mctodt when given.
create function location_screen(mcmonth varchar, mcyr varchar, mcprodcode varchar,
  mcregion varchar, mcfromdt varchar, mctodt varchar, out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select region, branch, location, outbound, inbound, orgfail as originail, destfail,
      orgfail + destfail as totalfailure, nsl
    from pkg_nslappl.centre_counts($1[1]::date, $1[2]::date, $1[3], null, $1[4])
    where $1[4] <> '''' order by branch, location';
  vfrom date := month_start(mcmonth, mcyr);
  vto date := (vfrom + interval '1 month')::date;
  p varchar[];
begin
  if nullif(mcfromdt, '') is not null then vfrom := greatest(vfrom, mcfromdt::date); end if;
  if nullif(mctodt, '') is not null then vto := least(vto, mctodt::date + 1); end if;
  p := array[vfrom::varchar, vto::varchar, mcprodcode, mcregion];
  mcremarks := remark(q, p, mcregion || ' ' || mcmonth || '/' || mcyr);
  p_cursor := held('p_cursor', q, p);
end $$;

-- Per region of origin: the month's shipments, delivered, failed and NSL ones.
create function dashboard(pcmonth varchar, pcyr varchar, chk varchar,
  out p_cursor refcursor, out mcremarks varchar)
language plpgsql as $$
declare
  q text := 'select cregion, count(*)::numeric as ntotal,
      count(ddeldate)::numeric as ndelivered, count(cfailloc)::numeric as nfailed,
      count(*) filter (where cnslflg = ''Y'')::numeric as nnsl
    from pkg_nslappl.ship where date_trunc(''month'', dpudate) = $1[1]::date
      and ($1[2] is null or cmode = $1[2])
    group by cregion order by cregion';
  p varchar[] := array[month_start(pcmonth, pcyr)::varchar, chk_mode(chk)];
begin
  mcremarks := remark(q, p, pcmonth || '/' || pcyr);
  p_cursor := held('p_cursor', q, p);
end $$;

create function edd_mainscreen(pcmonth varchar, pcyr varchar, pcprodcode varchar, chk varchar,
  out mcremarks varchar, out p_cursor refcursor)
language sql as $$ select * from pkg_nslappl.region_screen(pcmonth, pcyr, pcprodcode, chk) $$;

create function dhllogic(pcmonth varchar, pcyr varchar, pcprodcode varchar, chk varchar,
  out mcremarks varchar, out p_cursor refcursor)
language sql as $$ select * from pkg_nslappl.region_screen(pcmonth, pcyr, pcprodcode, chk) $$;

create function locscreen_dhl_edd(mcmonth varchar, mcyr varchar, mcprodcode varchar,
  mcregion varchar, mcfromdt varchar, mctodt varchar, out mcremarks varchar, out p_cursor refcursor)
language sql as $$
  select * from pkg_nslappl.location_screen(mcmonth, mcyr, mcprodcode, mcregion, mcfromdt, mctodt)
$$;

create function locscreen_dhl(mcmonth varchar, mcyr varchar, mcprodcode varchar,
  mcregion varchar, out mcremarks varchar, out p_cursor refcursor)
language sql as $$
  select * from pkg_nslappl.location_screen(mcmonth, mcyr, mcprodcode, mcregion, null, null)
$$;

-- The failed shipments of a region in the month and range: origin failures in P_CURSOR1 when
-- mcflg is Y, destination failures in P_CURSOR2 when mdstflg is Y.
create function failure_data(mcmonth varchar, mcyr varchar, mcprodcode varchar,
  mcregion varchar, mcfromdt varchar, mctodt varchar, mcflg varchar, mdstflg varchar,
  out p_cursor1 refcursor, out p_cursor2 refcursor)
language plpgsql as $$
declare
  q text := 'select cregion, cbranch, carea, cawbno, cprodcode, corgscrcd, cnslflg, cfailloc,
      cfailstat, cdstscrcd as cdstloc, cmode, corgscrcd as cmloccode, cpacktype,
      ddstindt, ddstosdt, cdstscrcd as cdstosloc, cfailstat as cdstfailstat,
      cfailloc as cdstfailloc
    from pkg_nslappl.ship where cfailside = $1[5] and $1[6] = ''Y''
      and (case $1[5] when ''O'' then cregion else cdstregion end) = $1[4]
      and dpudate >= $1[1]::date and dpudate < $1[2]::date
      and (nullif($1[3], '''') is null or cprodcode = $1[3]) order by cawbno';
  vfrom date := month_start(mcmonth, mcyr);
  vto date := (vfrom + interval '1 month')::date;
begin
  if nullif(mcfromdt, '') is not null then vfrom := greatest(vfrom, mcfromdt::date); end if;
  if nullif(mctodt, '') is not null then vto := least(vto, mctodt::date + 1); end if;
  p_cursor1 := held('p_cursor1', q, array[vfrom::varchar, vto::varchar, mcprodcode, mcregion, 'O', mcflg]);
  p_cursor2 := held('p_cursor2', q, array[vfrom::varchar, vto::varchar, mcprodcode, mcregion, 'D', mdstflg]);
end $$;

-- The shipments that match each of the filters that is given; MCPRINT and MCPAGENO are taken.
create function shipscreen_dhl(mcfailloc varchar, mcmonthyr varchar, mcfailstat varchar,
  mcprodcode varchar, mcarea varchar, mcscrcd varchar, mccustcode varchar, mccustgrp varchar,
  mcawbno varchar, mcorgscrcd varchar, mcnslflg varchar, mcprint varchar, mcpageno varchar,
  out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select (row_number() over (order by cawbno))::varchar as srno, cawbno, cprodcode,
      corgscrcd, cdstscrcd, dpudate, cputime, deptdtdlv, cblkshprflg, credirct,
      cdstscrcd as cdstloc, cnslflg, cfailloc, cfailstat, ddstindt as dstdt, cregion, carea,
      ccustcode, ccustgrp
    from pkg_nslappl.ship
    where (nullif($1[1], '''') is null or cfailloc = $1[1])
      and (nullif($1[2], '''') is null or to_char(dpudate, ''MMYYYY'') = $1[2])
      and (nullif($1[3], '''') is null or cfailstat = $1[3])
      and (nullif($1[4], '''') is null or cprodcode = $1[4])
      and (nullif($1[5], '''') is null or carea = $1[5])
      and (nullif($1[6], '''') is null or cdstscrcd = $1[6])
      and (nullif($1[7], '''') is null or ccustcode = $1[7])
      and (nullif($1[8], '''') is null or ccustgrp = $1[8])
      and (nullif($1[9], '''') is null or cawbno = $1[9])
      and (nullif($1[10], '''') is null or corgscrcd = $1[10])
      and (nullif($1[11], '''') is null or cnslflg = $1[11])
    order by cawbno';
  p varchar[] := array[mcfailloc, mcmonthyr, mcfailstat, mcprodcode, mcarea, mcscrcd, mccustcode,
    mccustgrp, mcawbno, mcorgscrcd, mcnslflg];
begin
  mcremarks := remark(q, p, 'the filters given');
  p_cursor := held('p_cursor', q, p);
end $$;

-- The month's failures at one location per status code.
create function stsscreen_dhl(mcmonth varchar, mcyr varchar, mcprodcode varchar, mcloc varchar,
  out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select s.cfailstat as "StatusCode", c.cstatdesc as "Description",
      count(*)::numeric as "Failure"
    from pkg_nslappl.ship s join pkg_nslappl.status_code c on c.cstatcode = s.cfailstat
    where s.cfailloc = $1[3] and date_trunc(''month'', s.dpudate) = $1[1]::date
      and (nullif($1[2], '''') is null or s.cprodcode = $1[2])
    group by 1, 2 order by 1';
  p varchar[] := array[month_start(mcmonth, mcyr)::varchar, mcprodcode, mcloc];
begin
  mcremarks := remark(q, p, mcloc || ' ' || mcmonth || '/' || mcyr);
  p_cursor := held('p_cursor', q, p);
end $$;

-- One AWB's status history; CREMARKS says whether it reached its destination by the expected
-- delivery date and why it failed, CCUTOFFTM is the destination's delivery cut-off time.
create function podscreen(mcawbno varchar, mcprodcode varchar, mcorgscrcd varchar,
  mdrchdstdt varchar, mdestloc varchar, mdeptdtdlv varchar, mcfailstat varchar,
  out cremarks varchar, out ccutofftm varchar, out p_cursor refcursor)
language plpgsql as $$
begin
  cremarks := case when nullif(mdrchdstdt, '') is null then 'Not reached destination'
    when mdrchdstdt::date > nullif(mdeptdtdlv, '')::date then 'Reached destination after the expected delivery date'
    else 'Reached destination by the expected delivery date' end
    || coalesce(', failed: ' || (select cstatdesc from status_code where cstatcode = mcfailstat), '');
  ccutofftm := (select c.ccutofftm from scentre c where c.cscrcd = mdestloc);
  p_cursor := held('p_cursor', 'select s.cawbno, s.cprodcode, s.carea as corgarea, s.cdstscrcd,
      c.cstattype, h.cstatcode, h.dstatdate, h.cstattime, h.cloccode, s.ddeldate as dpodedate,
      to_char(s.ddeldate, ''HH24:MI'') as cpodetime, c.cstatdesc
    from pkg_nslappl.awb_status h join pkg_nslappl.ship s on s.cawbno = h.cawbno
      join pkg_nslappl.status_code c on c.cstatcode = h.cstatcode
    where h.cawbno = $1[1] order by h.dstatdate, h.cstattime', array[mcawbno]);
end $$;

-- Per region of origin, the month's NSL shipments of each product (A apex, S surface, D dart
-- plus) for B2C and B2B, with the month's first and last day.
create function nsl_dhl_b2b(pcmonth varchar, pcyr varchar, chk varchar,
  out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select cregion,
      count(*) filter (where cbusiness = ''B2C'' and cprodcode = ''A'')::numeric as netailairb2c,
      count(*) filter (where cbusiness = ''B2C'' and cprodcode = ''S'')::numeric as netailsfcb2c,
      count(*) filter (where cbusiness = ''B2C'' and cprodcode = ''D'')::numeric as ndartplusb2c,
      count(*) filter (where cbusiness = ''B2B'' and cprodcode = ''A'')::numeric as napexb2b,
      count(*) filter (where cbusiness = ''B2B'' and cprodcode = ''S'')::numeric as nsfcb2b,
      count(*) filter (where cbusiness = ''B2B'' and cprodcode = ''D'')::numeric as ndpb2b,
      $1[1]::timestamp as dfromdt, ($1[1]::date + interval ''1 month - 1 day'')::timestamp as dtodate
    from pkg_nslappl.ship where cnslflg = ''Y'' and date_trunc(''month'', dpudate) = $1[1]::date
      and ($1[2] is null or cmode = $1[2])
    group by cregion order by cregion';
  p varchar[] := array[month_start(pcmonth, pcyr)::varchar, chk_mode(chk)];
begin
  mcremarks := remark(q, p, pcmonth || '/' || pcyr);
  p_cursor := held('p_cursor', q, p);
end $$;

-- Per day and location of one region: outbound and inbound shipments, failures and NSL ones.
create function nsl_dhl_daywise(pcmonth varchar, pcyr varchar, pcprodcode varchar,
  pcregion varchar, chk varchar, out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select c.cregion, c.carea, c.cscrcd as cloc, s.dpudate::date::timestamp as ddate,
      count(*) filter (where s.corgscrcd = c.cscrcd)::numeric as orgbase,
      count(*) filter (where s.cdstscrcd = c.cscrcd)::numeric as dstbase,
      count(*) filter (where s.corgscrcd = c.cscrcd and s.cfailloc = c.cscrcd)::numeric as norgfail,
      count(*) filter (where s.cdstscrcd = c.cscrcd and s.cfailloc = c.cscrcd)::numeric as ndstfail,
      count(*) filter (where s.corgscrcd = c.cscrcd and s.cnslflg = ''Y'')::numeric as nsl
    from pkg_nslappl.scentre c join pkg_nslappl.shipment s on c.cscrcd in (s.corgscrcd, s.cdstscrcd)
    where c.cregion = $1[3] and date_trunc(''month'', s.dpudate) = $1[1]::date
      and (nullif($1[2], '''') is null or s.cprodcode = $1[2]) and ($1[4] is null or s.cmode = $1[4])
    group by 1, 2, 3, 4 order by 4, 3';
  p varchar[] := array[month_start(pcmonth, pcyr)::varchar, pcprodcode, pcregion, chk_mode(chk)];
begin
  mcremarks := remark(q, p, pcregion || ' ' || pcmonth || '/' || pcyr);
  p_cursor := held('p_cursor', q, p);
end $$;

-- Per day over all regions: the shipments, failures and NSL ones.
create function nsl_all_company(pcmonth varchar, pcyr varchar, pcprodcode varchar, chk varchar,
  out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select dpudate::date::timestamp as ddate, count(*)::numeric as nbase,
      count(cfailloc)::numeric as nfail, count(*) filter (where cnslflg = ''Y'')::numeric as nsl
    from pkg_nslappl.ship where date_trunc(''month'', dpudate) = $1[1]::date
      and (nullif($1[2], '''') is null or cprodcode = $1[2]) and ($1[3] is null or cmode = $1[3])
    group by 1 order by 1';
  p varchar[] := array[month_start(pcmonth, pcyr)::varchar, pcprodcode, chk_mode(chk)];
begin
  mcremarks := remark(q, p, pcmonth || '/' || pcyr);
  p_cursor := held('p_cursor', q, p);
end $$;

-- The month's shipments per region (MCREPTYPE R), area (A) or location (L) of origin, for the
-- customer group, customer, area, product and region given; MCFLG Y counts NSL ones only.
create function geomainscreen_dhl(mccustgrp varchar, mcmonthyr varchar, mcarea varchar,
  mccustcode varchar, mcprodcode varchar, mcregion varchar, mcreptype varchar, mcflg varchar,
  out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select case $1[7] when ''A'' then carea when ''L'' then corgscrcd else cregion end as cgeo,
      count(*)::numeric as nship, count(cfailloc)::numeric as nfail,
      count(*) filter (where cnslflg = ''Y'')::numeric as nnsl
    from pkg_nslappl.ship where date_trunc(''month'', dpudate) = $1[1]::date
      and (nullif($1[2], '''') is null or ccustgrp = $1[2])
      and (nullif($1[3], '''') is null or carea = $1[3])
      and (nullif($1[4], '''') is null or ccustcode = $1[4])
      and (nullif($1[5], '''') is null or cprodcode = $1[5])
      and (nullif($1[6], '''') is null or cregion = $1[6])
      and (coalesce($1[8], '''') <> ''Y'' or cnslflg = ''Y'')
    group by 1 order by 1';
  p varchar[] := array[monthyr_start(mcmonthyr)::varchar, mccustgrp, mcarea, mccustcode,
    mcprodcode, mcregion, mcreptype, mcflg];
begin
  mcremarks := remark(q, p, mcmonthyr);
  p_cursor := held('p_cursor', q, p);
end $$;

-- The month's failures per status code for the filters given, MCFLG O at origin, D at
-- destination, else both; the remark names the customer or group asked for.
create function geostsscreen_dhl(mcmonthyr varchar, mcprodcode varchar, mcarea varchar,
  mcscrcd varchar, mccustcode varchar, mccustname varchar, mccustgrp varchar,
  mccustgrpname varchar, mcfrmdt varchar, mctodt varchar, mcregion varchar, mcreptype varchar,
  mcflg varchar, out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select s.cfailstat, c.cstatdesc, count(*)::numeric as nfail
    from pkg_nslappl.ship s join pkg_nslappl.status_code c on c.cstatcode = s.cfailstat
    where date_trunc(''month'', s.dpudate) = $1[1]::date
      and (nullif($1[2], '''') is null or s.cprodcode = $1[2])
      and (nullif($1[3], '''') is null or s.carea = $1[3])
      and (nullif($1[4], '''') is null or s.cfailloc = $1[4])
      and (nullif($1[5], '''') is null or s.ccustcode = $1[5])
      and (nullif($1[6], '''') is null or s.ccustgrp = $1[6])
      and (nullif($1[7], '''') is null or s.dpudate >= $1[7]::date)
      and (nullif($1[8], '''') is null or s.dpudate < $1[8]::date + 1)
      and (nullif($1[9], '''') is null or s.cregion = $1[9])
      and (coalesce($1[10], '''') not in (''O'', ''D'') or s.cfailside = $1[10])
    group by 1, 2 order by 1';
  p varchar[] := array[monthyr_start(mcmonthyr)::varchar, mcprodcode, mcarea, mcscrcd, mccustcode,
    mccustgrp, mcfrmdt, mctodt, mcregion, mcflg];
begin
  mcremarks := remark(q, p, coalesce(nullif(mccustname, ''), nullif(mccustgrpname, ''), 'all customers')
    || ' ' || mcmonthyr);
  p_cursor := held('p_cursor', q, p);
end $$;

-- The month's failures per region of origin and status code, for one region or all.
create function statregreport_dhl(pcmonth varchar, pcyr varchar, pcprodcode varchar,
  pcregion varchar, chk varchar, out mcremarks varchar, out p_cursor refcursor)
language plpgsql as $$
declare
  q text := 'select s.cregion, s.cfailstat, c.cstatdesc, count(*)::numeric as nfail
    from pkg_nslappl.ship s join pkg_nslappl.status_code c on c.cstatcode = s.cfailstat
    where date_trunc(''month'', s.dpudate) = $1[1]::date
      and (nullif($1[2], '''') is null or s.cprodcode = $1[2])
      and (coalesce($1[3], ''ALL'') in (''ALL'', '''') or s.cregion = $1[3])
      and ($1[4] is null or s.cmode = $1[4])
    group by 1, 2, 3 order by 1, 2';
  p varchar[] := array[month_start(pcmonth, pcyr)::varchar, pcprodcode, pcregion, chk_mode(chk)];
begin
  mcremarks := remark(q, p, pcmonth || '/' || pcyr);
  p_cursor := held('p_cursor', q, p);
end $$;

reset search_path;
