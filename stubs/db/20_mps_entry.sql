-- Stand-in for the Oracle package mps_entry: the WDL (weight and dimension) capture of
-- shipments. Each AWB has pieces (MPS numbers); a piece is measured by an employee at a
-- location, by hand or by a static machine in a batch.
create schema mps_entry;
set search_path = mps_entry, public;

-- ctype: O operator, S supervisor.
create table employee (cempcode varchar primary key, cempname varchar, cregion varchar, ctype varchar);
insert into employee values ('E1001', 'Ravi Kumar', 'N', 'O'), ('E1002', 'Anita Rao', 'S', 'O'),
  ('E1003', 'Vikram Singh', 'N', 'S');

create table location (cloccode varchar primary key, clocname varchar, cregion varchar);
insert into location values ('DEL', 'Delhi Hub', 'N'), ('GGN', 'Gurgaon Hub', 'N'),
  ('MAA', 'Chennai Hub', 'S'), ('BLR', 'Bangalore Hub', 'S');

create table awb (cawbno varchar primary key, npcs integer, cetail varchar, ccustcode varchar);
insert into awb values ('20000001', 3, 'Y', 'C001'), ('20000002', 2, 'N', 'C003'),
  ('20000003', 1, 'Y', 'C002'), ('20000004', 2, 'N', 'C001');

-- clinked Y: the piece is linked to its AWB.
create table mps (cmpsno varchar primary key, cawbno varchar references awb, clinked varchar);
insert into mps values ('2000000100000001', '20000001', 'Y'), ('2000000100000002', '20000001', 'Y'),
  ('2000000100000003', '20000001', 'N'), ('2000000200000001', '20000002', 'Y'),
  ('2000000200000002', '20000002', 'Y'), ('B677286584', '20000003', 'Y'),
  ('2000000400000001', '20000004', 'N'), ('2000000400000002', '20000004', 'N');

-- csource: MANUAL, STATIC (a machine nmachine in batch cbtchno) or CALIBRATION (with cstatus).
create table measurement (nid bigserial primary key, cmpsno varchar, cawbno varchar,
  cempcode varchar, cloccode varchar, nl numeric, nb numeric, nh numeric, nwt numeric,
  cbtchno varchar, nmachine varchar, csource varchar, cstatus varchar,
  dentry timestamp default localtimestamp(0));
insert into measurement (cmpsno, cawbno, cempcode, cloccode, nl, nb, nh, nwt, cbtchno, nmachine,
    csource, dentry) values
  ('2000000100000001', '20000001', 'E1001', 'DEL', 30, 20, 10, 2.5, 'BT01', 'M1', 'STATIC', '2026-12-01 10:15'),
  ('2000000100000002', '20000001', 'E1001', 'DEL', 40, 30, 20, 5.0, 'BT01', 'M1', 'STATIC', '2026-12-01 10:20'),
  ('2000000200000001', '20000002', 'E1002', 'MAA', 25, 25, 25, 3.0, null, null, 'MANUAL', '2026-12-02 11:00'),
  ('B677286584', '20000003', 'E1002', 'BLR', 50, 40, 30, 12.0, 'BT02', 'M2', 'STATIC', '2026-12-03 09:30');

-- The pieces linked to an AWB by hand, with who linked them where.
create table manual_link (cmpsno varchar, cawbno varchar, cemplcode varchar, cemplname varchar,
  cloccode varchar, cregion varchar, cipaddress varchar, dlinked timestamp default localtimestamp(0));

-- Y when the piece has a measurement, N when not, null for an unknown piece.
create function ismpsweighted(pcmpsno varchar) returns varchar
language sql as $$
  select case when exists (select 1 from measurement m where m.cmpsno = p.cmpsno) then 'Y' else 'N' end
  from mps p where p.cmpsno = pcmpsno
$$;

-- The checks answer Y when found, N when not.
create function yn(found boolean) returns varchar
language sql as $$ select case when found then 'Y' else 'N' end $$;

-- An employee of the type given (any type when none is).
create function validate_emp(typ varchar, emp_code varchar, out retval varchar)
language sql as $$
  select yn(exists (select 1 from employee where cempcode = emp_code
    and (nullif(typ, '') is null or ctype = typ)))
$$;

-- A location of the region given (any region when none is).
create function validate_loc(cloccode varchar, cregcode varchar, out retval varchar)
language sql as $$
  select yn(exists (select 1 from location l where l.cloccode = validate_loc.cloccode
    and (nullif(cregcode, '') is null or l.cregion = cregcode)))
$$;

create function validate_awb(pcawbno varchar, out returnval varchar)
language sql as $$ select yn(exists (select 1 from awb where cawbno = pcawbno)) $$;

create function validate_awb_etail(pcawbno varchar, out returnval varchar)
language sql as $$ select yn(exists (select 1 from awb where cawbno = pcawbno and cetail = 'Y')) $$;

create function validate_16digit_mps(pcmpsno varchar, out returnval varchar)
language sql as $$
  select yn(pcmpsno ~ '^[0-9]{16}$' and exists (select 1 from mps where cmpsno = pcmpsno))
$$;

-- chk A: the piece belongs to the AWB given; otherwise: the piece exists.
create function validate_mps(chk varchar, pcmpsno varchar, pcawbno varchar, out returnval varchar)
language sql as $$
  select yn(exists (select 1 from mps where cmpsno = pcmpsno
    and (chk is distinct from 'A' or cawbno = pcawbno)))
$$;

-- An employee's name and region.
create function topframe(mcemplcode varchar, out mcemplname varchar, out mcregion varchar)
language sql as $$ select cempname, cregion from employee where cempcode = mcemplcode $$;

-- An employee's name and the pieces that employee measured, of one AWB when it is given.
create function mainscreen(mcawbno varchar, pcempcode varchar, out pcemplname varchar,
  out retval refcursor)
language plpgsql as $$
begin
  pcemplname := (select cempname from employee where cempcode = pcempcode);
  retval := held('retval', 'select cawbno, cmpsno, nl || ''x'' || nb || ''x'' || nh || '' cm, ''
      || nwt || '' kg'' as retval
    from mps_entry.measurement where cempcode = $1[1]
      and (nullif($1[2], '''') is null or cawbno = $1[2]) order by nid', array[pcempcode, mcawbno]);
end $$;

-- A piece's AWB, the AWB's number of pieces and whether the piece is linked to it.
create function mpsquery(pcmpsno varchar, out mcawbno varchar, out mnpcs varchar,
  out retval varchar)
language plpgsql as $$
begin
  select p.cawbno, a.npcs::varchar,
    case p.clinked when 'Y' then 'MPS linked to AWB ' else 'MPS not linked to AWB ' end || p.cawbno
    into mcawbno, mnpcs, retval
  from mps p join awb a on a.cawbno = p.cawbno where p.cmpsno = pcmpsno;
  if not found then
    retval := 'MPS ' || coalesce(pcmpsno, '') || ' not found';
  end if;
end $$;

-- Stores one measurement and answers what it stored, or why it refused it.
create function store_measurement(vmps varchar, vemp varchar, vloc varchar, vl varchar,
  vb varchar, vh varchar, vwt varchar, vbatch varchar, vmachine varchar, vsource varchar,
  vstatus varchar) returns varchar
language plpgsql as $$
declare
  vawb varchar;
begin
  if not exists (select 1 from employee where cempcode = vemp) then
    return 'Refused: unknown employee ' || coalesce(vemp, '');
  end if;
  select cawbno into vawb from mps where cmpsno = vmps;
  if not found then
    return 'Refused: unknown MPS ' || coalesce(vmps, '');
  end if;
  insert into measurement (cmpsno, cawbno, cempcode, cloccode, nl, nb, nh, nwt, cbtchno,
      nmachine, csource, cstatus)
    values (vmps, vawb, vemp, vloc, vl::numeric, vb::numeric, vh::numeric, vwt::numeric,
      vbatch, vmachine, vsource, vstatus);
  return 'Stored ' || vmps || ' of AWB ' || vawb || ': ' || vl || 'x' || vb || 'x' || vh
    || ' cm, ' || vwt || ' kg';
end $$;

create function manual_ent_dimwt_tran(pcempcode varchar, pcloc varchar, pcmpsno varchar,
  pclength varchar, pcbredth varchar, pcheight varchar, pcwt varchar, out retval varchar)
language sql as $$
  select store_measurement(pcmpsno, pcempcode, pcloc, pclength, pcbredth, pcheight, pcwt,
    null, null, 'MANUAL', null)
$$;

create function wdlwt_entry(mnwt varchar, mnl varchar, mnb varchar, mnh varchar,
  pcempcode varchar, pcloc varchar, mnid varchar, pcbtchno varchar, mcmps varchar,
  out retval varchar)
language sql as $$
  select store_measurement(mcmps, pcempcode, pcloc, mnl, mnb, mnh, mnwt, pcbtchno, mnid,
    'STATIC', null)
$$;

create function wdlcalibration(pcempcode varchar, pcempname varchar, pcregion varchar,
  pcloc varchar, pcstatus varchar, pnwt varchar, pnl varchar, pnb varchar, pnh varchar,
  pcmpsno varchar, pnid varchar, out retval varchar)
language sql as $$
  select store_measurement(pcmpsno, pcempcode, pcloc, pnl, pnb, pnh, pnwt, null, pnid,
    'CALIBRATION', pcstatus)
$$;

-- Links the listed pieces to the AWB, records who linked them, sets the AWB's pieces to those
-- linked and answers how many of the mpcpcs pieces were reduced.
create function mps_data_access(pcawb varchar, mpcpcs varchar, pcemplcode varchar,
  pcemplname varchar, pcloccode varchar, icregion varchar, pcmps t_table_varchar2_20[],
  submit varchar, ip_address varchar, out reducepcs varchar)
language plpgsql as $$
declare
  nlinked integer;
begin
  update mps set cawbno = pcawb, clinked = 'Y' where cmpsno = any (pcmps);
  insert into manual_link (cmpsno, cawbno, cemplcode, cemplname, cloccode, cregion, cipaddress)
    select cmpsno, pcawb, pcemplcode, pcemplname, pcloccode, icregion, ip_address
    from mps where cmpsno = any (pcmps);
  select count(*) into nlinked from mps where cawbno = pcawb and clinked = 'Y';
  update awb set npcs = nlinked where cawbno = pcawb;
  reducepcs := greatest(mpcpcs::integer - nlinked, 0)::varchar;
end $$;

reset search_path;
