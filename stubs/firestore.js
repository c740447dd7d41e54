// Firestore stand-in for local runs: serves the npm package @firestore-emulator/server on the
// port given as the first argument. It starts empty; only a caller's own writes put data in it.
const { FirestoreServer } = require("@firestore-emulator/server");

new FirestoreServer().start(Number(process.argv[2]));
