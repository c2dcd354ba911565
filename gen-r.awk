# usage: awk -v pkg=P -f gen-r.awk final/R.txt library/R.txt > P/R.java
# Writes a library's R class holding the symbols of the library's own R.txt,
# with the ids (and styleable arrays/indexes) of the final linked table.
NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
{
  t = $2; n = $3; key = t " " n
  if (seen[key]++) next
  v = (key in val) ? val[key] : ($1 == "int[]" ? "{ }" : "0")
  if ($1 == "int[]") { gsub(/[{}]/, "", v); line = "    public static final int[] " n " = { " v " };" }
  else line = "    public static final int " n " = " v ";"
  if (!(t in body)) { types[++nt] = t }
  body[t] = body[t] line "\n"
}
END {
  print "package " pkg ";"
  print "public final class R {"
  for (i = 1; i <= nt; i++) { t = types[i]; print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
  print "}"
}
